/*
 * Drives the push and token services by calling their callbacks directly. A received message must
 * post exactly one notification whose title, text and tap target come from the message, and that
 * target must launch for a signed-in teacher. A refreshed token is saved to preferences and must
 * then reappear on the user stored after a login through the real login screen.
 */
package com.syvetra.app.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.view.View
import android.widget.EditText
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.syvetra.app.*
import com.syvetra.app.data.sharedPref.PrefManager
import com.syvetra.app.ui.QuestionsActivity
import com.syvetra.app.ui.auth.login.LoginActivity
import com.syvetra.app.util.sharedpreference.AppPreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FCMMessageReceiverServiceTest {

    @Test
    fun pushPostsNotificationOpeningPendingQuestions() {
        val service = Robolectric.buildService(FCMMessageReceiverService::class.java).create().get()
        // The data map carries a question id, but only the title, the body and the opened screen
        // are asserted.
        service.onMessageReceived(RemoteMessage("New question", "Please answer", mapOf("question_id" to "3")))
        val posted = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // single() fails if no notification or more than one notification was posted.
        val n = posted.single()
        assertEquals("New question", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Please answer", n.extras.getString(Notification.EXTRA_TEXT))
        val open = shadowOf(n.contentIntent).savedIntent
        assertEquals(QuestionsActivity::class.java.name, open.component!!.className)
        signIn(TEACHER_MOBILE, TEACHER_PASS)
        // Launching with the saved intent only checks that it can start the screen while a teacher
        // is signed in.
        launch(QuestionsActivity::class.java, open)
    }

    @Test
    fun refreshedTokenIsStoredAndSentAtLogin() {
        // Touching the server starts the backend and sets the proxy properties before anything
        // makes a network call.
        Backend.server
        Robolectric.buildService(TokenService::class.java).create().get().onTokenRefresh()
        val token = FirebaseInstanceId.getInstance().token
        assertEquals(token, PrefManager(app).token)
        val login = launch(LoginActivity::class.java).get()
        login.findViewById<EditText>(R.id.edt_mobile_no).setText(STUDENT_MOBILE)
        login.findViewById<EditText>(R.id.edt_pass).setText(STUDENT_PASS)
        login.findViewById<View>(R.id.continue_btn).performClick()
        // The login reply is delivered on the main looper, so the wait idles it until a user has
        // been stored.
        waitUntil { AppPreference(app).userDetails != null }
        assertEquals(token, AppPreference(app).userDetails!!.token)
    }
}
