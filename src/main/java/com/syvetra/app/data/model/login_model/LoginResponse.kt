/*
 * Holds a login reply: mgs and status strings plus a nullable User list.
 */
package com.syvetra.app.data.model.login_model

data class LoginResponse(val mgs: String, val status: String, val user: List<User>?)
