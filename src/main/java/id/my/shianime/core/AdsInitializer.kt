/*
 * Provides default Unity Ads helpers that a class gains by implementing this interface, which also
 * serves as the SDK initialization listener. Only the failure callback is supplied here, so
 * implementers must write onInitializationComplete themselves. Ad unit IDs come from BuildConfig.
 * A banner is added to a given container, an interstitial is loaded and then shown from the load
 * callback, and custom HTML ads are rendered into a WebView.
 */
package id.my.shianime.core

import android.app.Activity
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import id.my.shianime.BuildConfig
import id.my.shianime.R

interface AdsInitializer: IUnityAdsInitializationListener {
    companion object {
        /**
         * Inside the companion, this::class is the companion's own class, so the tag ends in
         * ".Companion".
         */
        val TAG = this::class.java.canonicalName
    }

    fun loadBannerAd(activity: Activity, viewGroup: ViewGroup) {
        // The banner is added to the container right away while load() runs asynchronously, so it
        // fills in once an ad arrives.
        BannerView(activity, BuildConfig.BannerAdUnitID, UnityBannerSize(320, 50)).also {
            it.load()
            viewGroup.addView(it)
        }
    }

    /**
     * Shows the interstitial as soon as it finishes loading; the show callbacks and load failures
     * are only logged, with no retry.
     */
    fun loadInterstitialAd(activity: Activity) {
        val showListener = object : IUnityAdsShowListener {
            override fun onUnityAdsShowFailure(placementId: String?, error: UnityAds.UnityAdsShowError?, message: String?) {
                Log.d(TAG, "$message")
            }
            override fun onUnityAdsShowStart(placementId: String?) {
                Log.d(TAG, "$placementId")
            }
            override fun onUnityAdsShowClick(placementId: String?) {
                Log.d(TAG, "$placementId")
            }
            override fun onUnityAdsShowComplete(placementId: String?, state: UnityAds.UnityAdsShowCompletionState?) {
                Log.d(TAG, "$placementId")
            }
        }

        val loadListener = object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String?) {
                // Shows the configured interstitial unit, not the placementId passed to this
                // callback.
                UnityAds.show(activity, BuildConfig.InterstitialAdUnitID, UnityAdsShowOptions(), showListener)
            }

            override fun onUnityAdsFailedToLoad(placementId: String?, error: UnityAds.UnityAdsLoadError?, message: String?) {
                Log.d(TAG, "$message")
            }
        }

        UnityAds.load(BuildConfig.InterstitialAdUnitID, loadListener)
    }

    fun loadCustomAds(webview: WebView, dataSource: String) {
        webview.apply {
            settings.apply {
                // With the wide viewport off and overview mode on, the HTML is laid out to the
                // WebView's own width.
                useWideViewPort = false
                loadWithOverviewMode = true
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            // The theme background shows behind any transparent or empty parts of the HTML.
            setBackgroundColor(ContextCompat.getColor(context, R.color.md_theme_background))
            loadData(dataSource, "text/html", "utf-8")
        }
    }

    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
        Log.d(TAG, "$message")
    }
}
