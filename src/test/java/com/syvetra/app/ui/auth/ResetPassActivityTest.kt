/*
 * Follows a password reset from the login screen's Forgot password link to a login with the new
 * password. Each step is tried first with bad input or an injected 500 reply and checked by its
 * toast, then done properly. The code is read from the test backend with otpFor, because the
 * screen holds none. A direct resetPass call shows that the server refuses a wrong code. Success
 * shows as the screen finishing itself, after which logIn with the new password reaches Home.
 */
package com.syvetra.app.ui.auth

import android.view.View
import com.syvetra.app.Backend
import com.syvetra.app.R
import com.syvetra.app.api
import com.syvetra.app.app
import com.syvetra.app.lastToast
import com.syvetra.app.launch
import com.syvetra.app.newMobile
import com.syvetra.app.tap
import com.syvetra.app.nextStarted
import com.syvetra.app.ui.auth.login.LoginActivity
import com.syvetra.app.ui.auth.resetPass.ResetPassActivity
import com.syvetra.app.ui.home.HomeActivity
import com.syvetra.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ResetPassActivityTest {

    @Test
    fun resetFromLoginLinkThenLogInWithNewPassword() {
        val mobile = newMobile("2")
        val failed = app.getString(R.string.failed_message_details)

        launch(LoginActivity::class.java).get().tap("Forgot password?")
        // The intent the link started is handed to launch, so the reset screen opens exactly as
        // the login screen asked.
        val reset = launch(ResetPassActivity::class.java, nextStarted()).get()
        val submit = reset.findViewById<View>(R.id.tvSubmit)
        submit.performClick()
        assertEquals("Enter phone number", lastToast())
        reset.type(R.id.etPhoneNumber, mobile)
        Backend.server.failNext("send_otp.php", 500)
        submit.performClick()
        waitUntil { lastToast() == failed }
        submit.performClick()
        // The verification section appears only after the retried send succeeds.
        waitUntil { reset.findViewById<View>(R.id.llVerificationCode).isShown }
        assertEquals("", reset.otpCode)   // the code reaches the phone alone
        assertEquals("Wrong code", api.resetPass(mobile, "hijack", "").execute().body()!!.mgs)
        reset.type(R.id.etVerificationCode, Backend.server.otpFor(mobile))
        reset.findViewById<View>(R.id.tvVerifyCode).performClick()
        waitUntil { reset.findViewById<View>(R.id.llCreatePassword).isShown }
        reset.type(R.id.etNewPassword, "new1")
        reset.type(R.id.etConfirmedPassword, "new2")
        val save = reset.findViewById<View>(R.id.tvCreatePassword)
        save.performClick()
        assertEquals("Password does not match", lastToast())
        reset.type(R.id.etConfirmedPassword, "new1")
        // Clearing recorded toasts makes the wait below match only a failure toast raised by this
        // tap, not an older one.
        ShadowToast.reset()
        Backend.server.failNext("resect-pass.php", 500)
        save.performClick()
        waitUntil { lastToast() == failed }
        save.performClick()
        waitUntil { reset.isFinishing }
        assertEquals("Password reset successful", lastToast())
        assertEquals(HomeActivity::class.java.name, logIn(mobile, "new1"))
    }
}
