/*
 * Carries a message and a status string, both non-nullable.
 */
package com.syvetra.app.data.model.otpResponse

data class OtpResponse(
    val mgs: String,
    val status: String
)
