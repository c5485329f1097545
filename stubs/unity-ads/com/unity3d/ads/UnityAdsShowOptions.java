/* Stand-in for the Unity Ads SDK (see UnityAds): show options, none of which the app sets. */
package com.unity3d.ads;

public class UnityAdsShowOptions {}
