package com.syvetra.app.util.sharedpreference

import com.syvetra.app.data.model.login_model.User

interface  PreferenceHelper{

    fun setUserDetails(name: User)

    fun getUserDetails(): User?

    fun isUserLoggedIn(loggedIn:Boolean)

    /**
     * Overloaded: with an argument it stores the flag, without one it reads it.
     */
    fun isUserLoggedIn(): Boolean

    fun setUserId(userType:String)

    fun getUserId(): String?

    fun setUserName(name:String)

    fun getUserName(): String?

    fun clear()
}
