package com.syvetra.app.apiutills

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /**
     * True while the device has an active, connected network.
     */
    @Suppress("DEPRECATION")
    fun isNetworkConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
