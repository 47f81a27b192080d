/*
 * Tests the settings profile screen as reached from the student and teacher profiles, and defines
 * helpers that the student profile test reuses. text reads a TextView by id, started gives the
 * class name of the next started screen, and applyScholarship runs the whole scholarship dialog
 * flow on a given row. The test goes through a student's view first. It then signs in a verified
 * teacher and reopens settings from the teacher profile, and finally switches the language and
 * logs out. Counts on the screen are compared with values returned by the API.
 */
package com.syvetra.app.ui.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.syvetra.app.*
import com.syvetra.app.data.model.login_model.User
import com.syvetra.app.data.sharedPref.PrefManager
import com.syvetra.app.data.sharedPref.PreferenceManager
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.ui.QuestionsActivity
import com.syvetra.app.ui.myQuestions.MyQuestionsActivity
import com.syvetra.app.ui.splash.SplashActivity
import com.syvetra.app.ui.studentprofile.StudentProfileActivity
import com.syvetra.app.ui.teacherprofile.TeacherProfileActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

fun started(): String? = nextStarted()?.component?.className

/** Taps [row] and fills the scholarship dialog: empty first (refused), then [ans] with an error reply; again, accepted,
 *  after which the row shows Applied and refuses another application. */
fun applyScholarship(row: View, ans: String) {
    // Each pass taps the row again and reads the latest dialog, so the failed attempt and the
    // accepted attempt use separate dialogs.
    for (fail in listOf(true, false)) {
        row.performClick()
        val d = ShadowDialog.getLatestDialog()
        if (fail) d.findViewById<View>(R.id.continue_btn).performClick()
        if (fail) assertEquals("Write the answer.", lastToast())
        if (fail) Backend.server.failNext("post-scholarship.php", 500)
        d.findViewById<EditText>(R.id.edt_ans).setText(ans)
        d.findViewById<View>(R.id.continue_btn).performClick()
        waitUntil { lastToast() == if (fail) app.getString(R.string.failed_message_details) else "Successfully applied." }
    }
    // Searching from the root view finds the status label wherever it sits on the screen that owns
    // the row.
    assertEquals("Applied", row.rootView.findViewById<TextView>(R.id.scholar_status).text.toString())
    row.performClick()
    assertEquals(" You already applied for this ..", lastToast())
}

@RunWith(RobolectricTestRunner::class)
class ProfileActivityTest {

    /** Opens ProfileActivity as a user does, from the Settings row of the given profile screen. */
    private fun settingsOf(profile: Class<out Activity>): ProfileActivity {
        launch(profile).get().tap("Settings")
        return launch(ProfileActivity::class.java, nextStarted()).get()
    }

    @Test
    fun studentAndTeacherProfilesLanguageAndLogout() {
        val student = newUser("2")
        // One posted question makes the count below equal to 1.
        api.requestAddPost(student.id, student.name, student.email, "2024-06-01 10:00", "Q?", "math", "8", "1").execute()
        var p = settingsOf(StudentProfileActivity::class.java)
        assertEquals("Student", p.text(R.id.tvUserType))
        assertEquals("#" + student.id, p.text(R.id.tvUserId))
        waitUntil { p.text(R.id.count_txt) == "1" }
        applyScholarship(p.findViewById(R.id.scholarship_layout), "it's me")
        p.tap("My questions")
        assertEquals(MyQuestionsActivity::class.java.name, started())

        val teacher = signIn(TEACHER_MOBILE, TEACHER_PASS)
        // The teacher's answer total comes straight from the API, so the screen's count can be
        // compared with it as a string.
        val answers = api.getTotalAns(teacher.id).execute().body()!![0].total
        p = settingsOf(TeacherProfileActivity::class.java)
        assertEquals("Dhaka College", p.text(R.id.tvSchoolName))
        assertEquals(View.VISIBLE, p.findViewById<View>(R.id.ivStatusVerified).visibility)
        assertEquals(View.GONE, p.findViewById<View>(R.id.scholarship_layout).visibility)
        waitUntil { p.text(R.id.count_txt) == answers }
        p.tap("Pending questions")
        assertEquals(QuestionsActivity::class.java.name, started())

        p.findViewById<View>(R.id.rl_language_settings).performClick()
        // Idling the looper for a second lets the bottom sheet settle into its expanded state
        // before the state is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, p.bottomSheetBehavior!!.state)
        p.findViewById<View>(R.id.tvLanguageBangla).performClick()
        assertEquals("bn", PrefManager(app).language)
        val restart = nextStarted()!!
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        // Together the two flags clear the existing task before the splash screen starts.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        p.tap("Log out")
        assertEquals(SplashActivity::class.java.name, started())
        // Logging out resets the first-launch flag and finishes the settings screen.
        assertTrue(PreferenceManager(app).isFirstTimeLaunch() && p.isFinishing)
    }
}
