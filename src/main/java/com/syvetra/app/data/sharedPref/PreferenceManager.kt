package com.syvetra.app.data.sharedPref

import android.content.Context

/**
 * Remembers whether the app still needs a sign-in: true until a login sets it false, and true
 * again after a logout.
 */
class PreferenceManager(context: Context) {

    private val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    fun firstTimeLaunch(isFirstTime: Boolean) {
        prefs.edit().putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime).apply()
    }

    fun isFirstTimeLaunch(): Boolean = prefs.getBoolean(IS_FIRST_TIME_LAUNCH, true)

    companion object {
        private const val PREF_NAME = "first-launch"
        private const val IS_FIRST_TIME_LAUNCH = "IS_FIRST_TIME_LAUNCH"
    }
}
