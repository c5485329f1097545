package id.my.shianime.helper

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager

/**
 * True while the active network is connected.
 */
@Suppress("DEPRECATION")
fun Context.isNetworkAvailable(): Boolean =
    getSystemService(ConnectivityManager::class.java)?.activeNetworkInfo?.isConnected == true

/**
 * The display's width in pixels.
 */
val screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels
