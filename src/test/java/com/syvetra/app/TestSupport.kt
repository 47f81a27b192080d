package com.syvetra.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.syvetra.app.data.model.login_model.User
import com.syvetra.app.data.sharedPref.PreferenceManager
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.util.sharedpreference.AppPreference
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import android.app.Application

/** Seeded accounts of stubs/backend/seed.properties. */
const val TEACHER_MOBILE = "01711111111"
const val TEACHER_PASS = "teacher123"
const val STUDENT_MOBILE = "01822222222"
const val STUDENT_PASS = "student123"

/** One backend stand-in for the whole run; the proxy setting points the app's base URL at it. */
object Backend {
    val server: BackendServer by lazy {
        BackendServer.start(0).also {
            System.setProperty("http.proxyHost", "127.0.0.1")
            System.setProperty("http.proxyPort", it.port().toString())
        }
    }
}

val app: Application get() = RuntimeEnvironment.getApplication()

/** Idles the main looper, where Retrofit delivers replies, until the condition holds. */
fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < deadline) { "timed out waiting" }
        Thread.sleep(10)
    }
}

/** Signs in through the app's own login call and stores the user as LoginActivity does. */
fun signIn(mobile: String, pass: String): User {
    Backend.server
    val reply = NetworkClient.getRetrofitClient().create(Api::class.java)
        .requestLogin(mobile, pass, "test-token").execute().body()!!
    val user = reply.user!![0]
    AppPreference(app).userDetails = user
    PreferenceManager(app).firstTimeLaunch(false)
    return user
}

val api: Api get() = NetworkClient.getRetrofitClient().create(Api::class.java)

const val NEW_PASS = "pw1234"

/** The code send_otp.php texts to this mobile, as the user reads it from the message. */
fun otpCode(mobile: String): String = api.requestOtp(mobile).execute().let { Backend.server.otpFor(mobile) }

/** Signs up a new user of the type (class 9 for students) through the app's Api; returns its mobile. */
fun newMobile(type: String, subjects: String = ""): String {
    Backend.server
    val mobile = "019" + System.nanoTime().toString().takeLast(8)
    api.requestsetUpProfile("n@example.com", NEW_PASS, "New User", mobile, "t", type, subjects, "Test School", "9", otpCode(mobile)).execute()
    return mobile
}

/** A new user of the type, signed in; teachers and heroes start unverified. */
fun newUser(type: String, subjects: String = ""): User = signIn(newMobile(type, subjects), NEW_PASS)

fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> {
    Backend.server
    return (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup()
}

/** Clicks the view showing exactly this text, or its row (android:onClick links, subject cells). */
fun Activity.tap(text: String) {
    val found = ArrayList<View>()
    window.decorView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    val view = found.single { it.isShown && (it as TextView).text.toString() == text }
    (if (view.hasOnClickListeners()) view else view.parent as View).performClick()
}

fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
