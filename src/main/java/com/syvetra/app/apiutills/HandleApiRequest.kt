package com.syvetra.app.apiutills

import android.content.Context
import com.syvetra.app.util.sharedpreference.AppPreference

abstract class HandleApiRequest(protected val application: Context) {

    var preference : AppPreference = AppPreference(application)

    init {
        // Requires stored user details; throws if none are saved
        preference.userId
        preference.userDetails!!.type
    }
}
