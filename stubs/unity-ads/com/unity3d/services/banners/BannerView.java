/*
 * Stand-in for the Unity Ads SDK (see com.unity3d.ads.UnityAds): a plain, empty View of the
 * banner's size. load() fetches nothing.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class BannerView extends View {
  public BannerView(Activity activity, String placementId, UnityBannerSize size) {
    super(activity);
    float density = activity.getResources().getDisplayMetrics().density;
    setLayoutParams(new ViewGroup.LayoutParams(
        Math.round(size.getWidth() * density), Math.round(size.getHeight() * density)));
  }

  public void load() {}
}
