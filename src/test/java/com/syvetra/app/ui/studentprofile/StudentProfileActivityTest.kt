/*
 * Follows a new student from Home's profile icon through the student profile screen: its id and
 * class, its question count, one scholarship application, and the screens it links to. The
 * scholarship state is checked again on a freshly launched copy of the screen, which shows Applied
 * only after loading. The tap helper and the profile helpers come from the shared test code and
 * the settings profile test.
 */
package com.syvetra.app.ui.studentprofile

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.*
import com.syvetra.app.data.sharedPref.PreferenceManager
import com.syvetra.app.ui.home.HomeActivity
import com.syvetra.app.ui.leaderboard.LeaderBoardActivity
import com.syvetra.app.ui.myQuestions.MyQuestionsActivity
import com.syvetra.app.ui.profile.applyScholarship
import com.syvetra.app.ui.profile.started
import com.syvetra.app.ui.profile.text
import com.syvetra.app.ui.splash.SplashActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StudentProfileActivityTest {

    @Test
    fun studentOpensProfileAppliesOnceAndMovesOn() {
        val user = newUser("2")
        // One posted question makes the count 1.
        api.requestAddPost(user.id, user.name, user.email, "2024-06-01 10:00", "Q?", "math", "8", "1").execute()
        launch(HomeActivity::class.java).get().findViewById<View>(R.id.ivProfile).performClick()
        val p = launch(StudentProfileActivity::class.java, nextStarted()).get()
        assertEquals("#" + user.id, p.text(R.id.tvStudentId))
        assertEquals("9", p.text(R.id.tvClassName))
        waitUntil { p.text(R.id.count_txt) == "1" }
        applyScholarship(p.findViewById(R.id.rlScholarship), "it's me")
        // A second instance shows that the Applied state outlasts the screen that applied.
        val again = launch(StudentProfileActivity::class.java).get()
        waitUntil { again.text(R.id.scholar_status) == "Applied" }
        again.findViewById<View>(R.id.rlScholarship).performClick()
        assertEquals(" You already applied for this ..", lastToast())

        p.tap("My questions")
        assertEquals(MyQuestionsActivity::class.java.name, started())
        p.tap("Leaderboard")
        val board = launch(LeaderBoardActivity::class.java, nextStarted()).get()
        assertEquals("Student Leaderboard", board.findViewById<Toolbar>(R.id.toolbar).title)
        waitUntil { board.findViewById<RecyclerView>(R.id.rvLeaderBoard).adapter!!.itemCount >= 2 }
        p.tap("Log out")
        assertEquals(SplashActivity::class.java.name, started())
        // Logging out resets the first-launch flag and finishes the profile screen.
        assertTrue(PreferenceManager(app).isFirstTimeLaunch() && p.isFinishing)
    }
}
