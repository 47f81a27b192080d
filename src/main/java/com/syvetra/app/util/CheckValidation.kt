package com.syvetra.app.util

import android.content.Context
import com.syvetra.app.apiutills.NetworkUtil

object CheckValidation {

    fun isConnected(context: Context): Boolean = NetworkUtil.isNetworkConnected(context)
}
