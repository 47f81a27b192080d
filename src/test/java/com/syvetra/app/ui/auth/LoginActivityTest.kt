/*
 * Drives the login screen through Robolectric against the test backend, and defines two helpers
 * that the other auth tests reuse. type fills an EditText by id. logIn launches the login screen,
 * enters the credentials, taps Continue and polls nextStarted until a screen has been started,
 * then returns that screen's class name. The test follows the order in which the screen applies
 * its checks: empty mobile, empty password, wrong password, a one-off server error, and finally a
 * successful login that stores the user and opens Home.
 */
package com.syvetra.app.ui.auth

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.syvetra.app.Backend
import com.syvetra.app.R
import com.syvetra.app.STUDENT_MOBILE
import com.syvetra.app.STUDENT_PASS
import com.syvetra.app.app
import com.syvetra.app.lastToast
import com.syvetra.app.launch
import com.syvetra.app.nextStarted
import com.syvetra.app.ui.auth.login.LoginActivity
import com.syvetra.app.ui.home.HomeActivity
import com.syvetra.app.util.sharedpreference.AppPreference
import com.syvetra.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

internal fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

/** Logs in on the login screen as a user does; returns the screen it went to. */
internal fun logIn(mobile: String, pass: String): String {
    val login = launch(LoginActivity::class.java).get()
    login.type(R.id.edt_mobile_no, mobile)
    login.type(R.id.edt_pass, pass)
    login.findViewById<View>(R.id.continue_btn).performClick()
    var next = nextStarted()
    // The elvis keeps the first intent found, so a later poll inside waitUntil cannot replace it.
    waitUntil { next = next ?: nextStarted(); next != null }
    return next!!.component!!.className
}

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Test
    fun loginChecksFieldsThenGoesHome() {
        // Reading Backend.server forces the test backend to be set up before the screen sends any
        // request.
        Backend.server
        val login = launch(LoginActivity::class.java).get()
        val go = login.findViewById<View>(R.id.continue_btn)
        go.performClick()
        assertEquals("Enter mobile no", lastToast())
        login.type(R.id.edt_mobile_no, STUDENT_MOBILE)
        go.performClick()
        assertEquals("Enter password", lastToast())
        login.type(R.id.edt_pass, "wrong")
        go.performClick()
        waitUntil { lastToast() == "Invalid mobile number or password" }
        assertEquals(null, nextStarted())
        login.type(R.id.edt_pass, STUDENT_PASS)
        Backend.server.failNext("login.php", 500)
        go.performClick()
        waitUntil { lastToast() == app.getString(R.string.failed_message_details) }
        assertEquals(null, nextStarted())
        // The injected 500 applied only to the previous request, so this same tap now gets
        // through.
        go.performClick()
        var next = nextStarted()
        waitUntil { next = next ?: nextStarted(); next != null }
        assertEquals(HomeActivity::class.java.name, next!!.component!!.className)
        assertEquals(STUDENT_MOBILE, AppPreference(app).userDetails!!.mobile)
    }
}
