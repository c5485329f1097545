/*
 * Stand-in for the Unity Ads SDK, which no registry here serves: only the members the app calls.
 * Nothing is fetched or shown; each call reports success to its listener on the main thread, at
 * once when called there.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
  public enum UnityAdsInitializationError { INTERNAL_ERROR }

  public enum UnityAdsLoadError { INTERNAL_ERROR }

  public enum UnityAdsShowError { INTERNAL_ERROR }

  public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

  private UnityAds() {}

  private static void onMain(Runnable runnable) {
    if (Looper.myLooper() == Looper.getMainLooper()) runnable.run();
    else new Handler(Looper.getMainLooper()).post(runnable);
  }

  public static void initialize(Context context, String gameId, boolean testMode,
      IUnityAdsInitializationListener listener) {
    onMain(listener::onInitializationComplete);
  }

  public static void load(String placementId, IUnityAdsLoadListener listener) {
    onMain(() -> listener.onUnityAdsAdLoaded(placementId));
  }

  public static void show(Activity activity, String placementId, UnityAdsShowOptions options,
      IUnityAdsShowListener listener) {
    onMain(() -> {
      listener.onUnityAdsShowStart(placementId);
      listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    });
  }
}
