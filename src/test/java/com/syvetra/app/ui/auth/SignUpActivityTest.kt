/*
 * Signs up new accounts through the login screen's sign-up link for each of the three roles, then
 * checks what the server stored. toProfile carries a role through phone entry and code
 * verification to the profile form. shown picks the latest real dialog, pick finds a subject cell
 * by scrolling, and fillAndSubmit completes the form and waits for the screen to close. Each test
 * then logs in, through the login screen or through signIn, and compares the stored type, subjects
 * or class. All helpers share the one mobile number created per test instance.
 */
package com.syvetra.app.ui.auth

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.graphics.drawable.GradientDrawable
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import android.view.View
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.Backend
import com.syvetra.app.R
import com.syvetra.app.app
import com.syvetra.app.lastToast
import com.syvetra.app.launch
import com.syvetra.app.nextStarted
import com.syvetra.app.signIn
import com.syvetra.app.tap
import com.syvetra.app.ui.auth.login.LoginActivity
import com.syvetra.app.ui.auth.signup.SignUpActivity
import com.syvetra.app.ui.home.HomeActivity
import com.syvetra.app.util.sharedpreference.AppPreference
import com.syvetra.app.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SignUpActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test registers its own 11-digit number;
     * for example, a nanoTime ending in 89012345 gives 01989012345.
     */
    private val mobile = "019" + System.nanoTime().toString().takeLast(8)

    /** From the login screen's sign-up link: role, phone, code (a wrong one first if asked), to the profile screen. */
    private fun toProfile(role: String, wrongFirst: Boolean = false): SignUpActivity {
        Backend.server
        launch(LoginActivity::class.java).get().tap("No account yet? Sign up")
        val signUp = launch(SignUpActivity::class.java, nextStarted()).get()
        signUp.tap(role)
        signUp.type(R.id.etPhoneNumber, mobile)
        signUp.tap("Send code")
        waitUntil { signUp.findViewById<View>(R.id.llVerificationCode).isShown }
        assertEquals("", signUp.code)   // the code reaches the phone alone
        // A wrong code first shows that the refusal is a dialog which closes on its positive
        // button and leaves the code field ready for the real code.
        if (wrongFirst) {
            signUp.type(R.id.etVerificationCode, "000000")
            signUp.findViewById<View>(R.id.tvVerifyCode).performClick()
            val wrong = shown()
            assertEquals("Wrong code", shadowOf(wrong).title)
            wrong.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertTrue(!wrong.isShowing)
        }
        signUp.type(R.id.etVerificationCode, Backend.server.otpFor(mobile))
        signUp.findViewById<View>(R.id.tvVerifyCode).performClick()
        // A successful verification also raises a dialog; its positive button moves the form on to
        // the third screen.
        shown().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(signUp.findViewById<View>(R.id.svSignUpScreen3).isShown)
        return signUp
    }

    /** The latest dialog but the loader, once the server's reply has shown it. */
    private fun shown(): AlertDialog {
        var d: AlertDialog? = null
        // ProgressDialog extends AlertDialog, so without the type check the loader itself would
        // satisfy the wait while the reply is still pending.
        waitUntil { d = ShadowAlertDialog.getLatestAlertDialog(); d?.isShowing == true && d !is ProgressDialog }
        return d!!
    }

    /** Taps a subject cell, scrolling the grid down until it shows. */
    private fun SignUpActivity.pick(name: String) {
        val grid = findViewById<RecyclerView>(R.id.rvSubjects)
        // tap fails while the cell is off screen; each failed try scrolls the grid 40 pixels down
        // before waitUntil tries again, so cells are only searched downward from the current
        // position.
        waitUntil { runCatching { tap(name) }.isSuccess.also { if (!it) grid.scrollBy(0, 40) } }
    }

    private fun SignUpActivity.fillAndSubmit(vararg subjects: String, serverErrorFirst: Boolean = false) {
        type(R.id.etFullName, "New $mobile")
        type(R.id.etPassword, "pw1")
        type(R.id.etEmail, "n@x.com")
        type(R.id.etInstitutionName, "Dhaka College")
        subjects.forEach { pick(it) }
        // The first submit gets an injected 500, and the screen must stay open so that the second
        // submit can finish it.
        if (serverErrorFirst) {
            Backend.server.failNext("signup.php", 500)
            findViewById<View>(R.id.tvGoNext).performClick()
            waitUntil { lastToast() == app.getString(R.string.failed_message_details) }
            assertFalse(isFinishing)
        }
        findViewById<View>(R.id.tvGoNext).performClick()
        waitUntil { isFinishing }
        assertEquals("Registration successful.", lastToast())
    }

    @Test
    fun teacherSignsUpWithSubjectsAndLogsIn() {
        toProfile("Teacher", wrongFirst = true).fillAndSubmit("Math", "Physics")
        assertEquals(HomeActivity::class.java.name, logIn(mobile, "pw1"))
        val user = AppPreference(app).userDetails!!
        assertEquals("1", user.type)
        assertEquals(listOf("math", "physics"), user.subjects!!.map { it.key })
        assertEquals("Dhaka College", user.institutionname)
    }

    @Test
    fun heroNeedsFieldsAndSubjects() {
        val hero = toProfile("Answer Hero")
        val go = hero.findViewById<View>(R.id.tvGoNext)
        // Answer heroes get no class picker, and the clicks below show the required fields are
        // checked in the order name, password, email.
        assertEquals(View.GONE, hero.findViewById<View>(R.id.llStudentClass).visibility)
        go.performClick()
        assertEquals("* Name field is required", lastToast())
        hero.type(R.id.etFullName, "Hero")
        go.performClick()
        assertEquals("* Password field is required", lastToast())
        hero.type(R.id.etPassword, "pw1")
        go.performClick()
        assertEquals("* Email field is required", lastToast())
        hero.type(R.id.etEmail, "h@x.com")
        hero.pick("Bangla")
        // Rows recycled while the grid scrolls show their own subject's selection.
        val grid = hero.findViewById<RecyclerView>(R.id.rvSubjects)
        // An 80-pixel-high grid holds only a few rows, so six 40-pixel scrolls down and six back
        // up force rows to be recycled and bound to other subjects.
        grid.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(80, EXACTLY)); grid.layout(0, 0, 1080, 80)
        repeat(12) { step ->
            grid.scrollBy(0, if (step < 6) 40 else -40)
            for (name in (0 until grid.childCount).map { grid.getChildAt(it).findViewById<TextView>(R.id.tvSubjectName) })
                // A row counts as selected when its fill is exactly this color value, and only the
                // Bangla row may have it.
                assertEquals(name.text == "Bangla", (name.background as GradientDrawable).color!!.defaultColor == 0xFFBDBDBD.toInt())
        }
        // A second tap deselects Bangla and leaves no subject picked, which the submit refuses.
        hero.pick("Bangla")
        go.performClick()
        assertEquals("* marked information are required", lastToast())
        // fillAndSubmit retypes the same fields and picks English, so english is the only subject
        // stored, with type 3.
        hero.fillAndSubmit("English")
        val user = signIn(mobile, "pw1")
        assertEquals("3", user.type)
        assertEquals(listOf("english"), user.subjects!!.map { it.key })
    }

    @Test
    fun studentPicksClassWithoutSubjects() {
        val student = toProfile("Student")
        assertEquals(View.GONE, student.findViewById<View>(R.id.llSubjects).visibility)
        // Index 2 is the entry that the assertion below expects to be stored as class 11.
        student.findViewById<Spinner>(R.id.spClass).setSelection(2)
        student.fillAndSubmit(serverErrorFirst = true)
        val user = signIn(mobile, "pw1")
        assertEquals("2", user.type)
        assertEquals("11", user.class_t)
    }
}
