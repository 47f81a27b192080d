/*
 * Contract for session storage of user details, login flag, id and name, implemented by
 * AppPreference.
 */
package com.syvetra.app.util.sharedpreference

import com.syvetra.app.data.model.login_model.User

interface  PreferenceHelper{

    var userDetails: User?

    fun isUserLoggedIn(loggedIn:Boolean)

    fun isUserLoggedIn(): Boolean

    var userId: String?

    var userName: String?

    fun clear()
}
