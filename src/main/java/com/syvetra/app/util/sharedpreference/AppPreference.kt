/*
 * Stores the user's session in one private SharedPreferences file: the User object as Gson JSON,
 * plus the login flag, id and name as plain entries. Every write uses apply, so the in-memory
 * value changes at once while the disk write happens asynchronously.
 */
package com.syvetra.app.util.sharedpreference

import android.content.Context
import android.content.SharedPreferences

import com.syvetra.app.data.model.login_model.User
import com.google.gson.Gson

class AppPreference(private val mContext: Context) :
    PreferenceHelper {

    private val prefs: SharedPreferences =
        mContext.getSharedPreferences(PREF_KEY_PREF_NAME, Context.MODE_PRIVATE)

    override var userDetails: User?
        set(user) {

        prefs.edit().putString(PREF_KEY_USER_DETAILS, Gson().toJson(user)).apply()

    }

        get() {

        // With nothing stored, getString yields null and Gson returns null for a null string, so
        // userDetails reads as null.
        return Gson().fromJson(
            prefs.getString(
                PREF_KEY_USER_DETAILS,
                null
            ), User::class.java
        )
    }



    /**
     * This overload is a setter despite its name; the no-argument overload reads the flag,
     * defaulting to false.
     */
    override fun isUserLoggedIn(loggedIn: Boolean) {

        prefs.edit().putBoolean(PREF_IS_USER_LOGGED_IN, loggedIn).apply()

    }

    override fun isUserLoggedIn(): Boolean {

        return prefs.getBoolean(
            PREF_IS_USER_LOGGED_IN,
            false
        )
    }

    override var userId: String?
        set(id) {
        prefs.edit().putString(PREF_KEY_USER_ID, id).apply()
    }

        get() = prefs.getString(PREF_KEY_USER_ID, null)

    override var userName: String?
        set(name) {
        prefs.edit().putString(PREF_KEY_USER_NAME, name).apply()
    }

        get() = prefs.getString(PREF_KEY_USER_NAME, null)


    /**
     * Removes every key in this file, including the login flag.
     */
    override fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {

        private const val PREF_KEY_PREF_NAME = "PREF_KEY_PREF_NAME"
        private const val PREF_IS_USER_LOGGED_IN = "PREF_IS_USER_LOGGED_IN"
        private const val PREF_KEY_USER_ID = "PREF_KEY_USER_ID"
        private const val PREF_KEY_USER_NAME = "PREF_KEY_USER_NAME"
        private const val PREF_KEY_USER_DETAILS = "PREF_KEY_USER_DETAILS"
    }
}
