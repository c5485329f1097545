package id.my.shianime;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "id.my.shianime";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.2.0-beta";
  public static final int VERSION_CODE = 4;
  public static final String BannerAdUnitID = "Banner_Android";
  public static final String InterstitialAdUnitID = "Interstitial_Android";
  public static final String UnityGameID = "YOUR_UNITY_GAME_ID";
}
