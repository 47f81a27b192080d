/*
 * Tests the teacher's pending-question list. The first test posts two math questions as the
 * student, expects the later one first along with a formatted date, answers it through
 * GiveAnsActivity, expects the list to shrink by one on resume, and then opens the leaderboard
 * with the teacher passed along. The second checks that an unverified type "3" user is refused
 * answering, that an empty list shows the no-data layout, and that a server error shows a toast.
 * The third checks the model's date formatting directly.
 */
package com.syvetra.app.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.*
import com.syvetra.app.R
import com.syvetra.app.data.model.login_model.User
import com.syvetra.app.data.model.pendingquestions.PendingQuestionItem
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.ui.leaderboard.LeaderBoardActivity
import com.syvetra.app.util.AppConstant
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class QuestionsActivityTest {

    private fun text(rv: RecyclerView, i: Int, id: Int): TextView {
        // Holders exist only after measure and layout; the tall layout lets the first rows bind.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(id)
    }

    @Test
    fun listsPendingAnswersOneAndOpensLeaderboard() {
        val s = signIn(STUDENT_MOBILE, STUDENT_PASS)
        for (q in listOf("What is 3x3?", "What is 4x4?"))
            // The two posts share a timestamp; the assertions below expect the one posted second
            // at row 0.
            api.requestAddPost(s.id, s.name, s.email, "2024-06-01 09:05", q, "math", "9", "1").execute()
        val teacher = signIn(TEACHER_MOBILE, TEACHER_PASS)
        val screen = launch(QuestionsActivity::class.java)
        val rv = screen.get().findViewById<RecyclerView>(R.id.rvQuestions)
        waitUntil { rv.visibility == View.VISIBLE }
        // The count is taken from the list rather than fixed, because questions left by other
        // tests may also be pending.
        val total = rv.adapter!!.itemCount
        assertEquals("What is 4x4?", text(rv, 0, R.id.tvQuestion).text.toString())
        assertEquals("09:05 AM 01 Jun, 2024", text(rv, 1, R.id.tvDate).text.toString())

        text(rv, 0, R.id.tvPleaseAnswer).performClick()
        val give = launch(GiveAnsActivity::class.java, nextStarted()).get()
        assertEquals("What is 4x4?", give.findViewById<TextView>(R.id.tvQuestion).text.toString())
        give.findViewById<EditText>(R.id.etWriteQuestion).setText("16")
        give.findViewById<View>(R.id.give_ans_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUpdateNow).performClick()
        waitUntil { give.isFinishing }
        // pause/resume makes the screen fetch again, so the answered question must be gone.
        screen.pause().resume()
        waitUntil { rv.adapter!!.itemCount != total }
        assertEquals(total - 1, rv.adapter!!.itemCount)
        assertEquals("What is 3x3?", text(rv, 0, R.id.tvQuestion).text.toString())

        // The handler is called directly, and any view serves as its argument.
        screen.get().onLeaderBoardClicked(rv)
        val board = nextStarted()!!
        assertEquals(LeaderBoardActivity::class.java.name, board.component!!.className)
        assertEquals(teacher.id, (board.getSerializableExtra(AppConstant.USER_DETAILS) as User).id)
    }

    @Test
    fun unverifiedIsRefusedAndEmptyListShowsNoData() {
        // A newly signed-up type "3" user is unverified, and its own question gives the list a row
        // to tap.
        val h = newUser("3")
        api.requestAddPost(h.id, h.name, h.email, "2024-06-01 09:05", "Why?", "ict", "9", "1").execute()
        val hero = launch(QuestionsActivity::class.java).get()
        val rv = hero.findViewById<RecyclerView>(R.id.rvQuestions)
        waitUntil { rv.visibility == View.VISIBLE }
        text(rv, 0, R.id.tvPleaseAnswer).performClick()
        assertTrue(lastToast()!!.startsWith("You need to be verified"))
        assertEquals(null, nextStarted())

        // A freshly signed-up type "1" user has no pending questions, so the no-data layout
        // replaces the list.
        newUser("1")
        val teacher = launch(QuestionsActivity::class.java).get()
        waitUntil { teacher.findViewById<View>(R.id.no_data_layout).visibility == View.VISIBLE }
        assertEquals(View.GONE, teacher.findViewById<View>(R.id.rvQuestions).visibility)
        Backend.server.failNext("get_ques_for_teacher_v3.php", 500)
        // This third launch meets the forced error from the question request.
        launch(QuestionsActivity::class.java)
        waitUntil { lastToast() == app.getString(R.string.failed_message_details) }
    }

    @Test
    fun pendingQuestionDateIsFormattedOrKeptRaw() {
        val item = PendingQuestionItem()
        item.date = "2024-05-01 14:15"
        item.date
        assertEquals("02:15 PM 01 May, 2024", item.formattedDate)
        item.date = "yesterday"
        item.date
        // A string that does not parse as a date is shown unchanged.
        assertEquals("yesterday", item.formattedDate)
    }
}
