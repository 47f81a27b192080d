/*
 * Robolectric test that signs in as the seeded teacher and opens the teacher profile from the home
 * screen. It checks the user type label, the school, the subject count, the verified badge and the
 * answer count against the API, and that Pending questions starts QuestionsActivity. It then makes
 * a type "3" user and reopens the profile to check the hero layout. Last, it applies for a
 * scholarship and logs out.
 */
package com.syvetra.app.ui.teacherprofile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.*
import com.syvetra.app.data.sharedPref.PreferenceManager
import com.syvetra.app.ui.QuestionsActivity
import com.syvetra.app.ui.home.HomeActivity
import com.syvetra.app.ui.profile.applyScholarship
import com.syvetra.app.ui.profile.started
import com.syvetra.app.ui.profile.text
import com.syvetra.app.ui.splash.SplashActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TeacherProfileActivityTest {

    /**
     * Clicks the home profile icon, then launches the profile with the intent from nextStarted(),
     * so the profile gets the extras home gave it.
     */
    private fun openProfile(): TeacherProfileActivity {
        launch(HomeActivity::class.java).get().findViewById<View>(R.id.ivProfile).performClick()
        return launch(TeacherProfileActivity::class.java, nextStarted()).get()
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    private fun TeacherProfileActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun teacherAndHeroProfiles() {
        val teacher = signIn(TEACHER_MOBILE, TEACHER_PASS)
        val answers = api.getTotalAns(teacher.id).execute().body()!![0].total
        var p = openProfile()
        assertEquals("Shikkhok", p.text(R.id.tvUserType))
        assertEquals("Dhaka College", p.text(R.id.tvSchoolName))
        assertEquals(2, p.findViewById<RecyclerView>(R.id.rvTeacherSubjects).adapter!!.itemCount)
        assertTrue(p.shown(R.id.ivStatusVerified) && !p.shown(R.id.rlScholarship))
        // The count loads after the screen opens, so this waits for it; answers != "0" stops an
        // initial zero label from passing.
        waitUntil { p.text(R.id.tvAnswerCount) == answers && answers != "0" }
        p.tap("Pending questions")
        assertEquals(QuestionsActivity::class.java.name, started())

        // The three subject keys give the 3 rows expected below.
        val hero = newUser("3", """[{"key":"math"},{"key":"chemistry"},{"key":"ict"}]""")
        p = openProfile()
        assertEquals("#" + hero.id, p.text(R.id.tvTeacherId))
        assertEquals("Answer Hero", p.text(R.id.tvUserType))
        assertEquals(3, p.findViewById<RecyclerView>(R.id.rvTeacherSubjects).adapter!!.itemCount)
        // This is the reverse of the teacher's layout: the badge is hidden and the scholarship row
        // is shown.
        assertTrue(!p.shown(R.id.ivStatusVerified) && p.shown(R.id.rlScholarship))
        applyScholarship(p.findViewById(R.id.rlScholarship), "I answer well")
        p.tap("Log out")
        assertEquals(SplashActivity::class.java.name, started())
        assertTrue(PreferenceManager(app).isFirstTimeLaunch() && p.isFinishing)
    }
}
