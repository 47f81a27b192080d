/*
 * Checks the own-questions screen's paging, its retry footer and its empty state against the test
 * backend, reusing the home test helpers. texts flattens a row into the strings of all its
 * TextViews, so the assertions need not know the row layout. The screen lists the signed-in user's
 * questions newest first, a page at a time, with a loading footer after each page. The tests cover
 * a second page that fails at first, a single short page, and no questions at all.
 */
package com.syvetra.app.ui.myQuestions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.*
import com.syvetra.app.data.adapter.PostAdapterPagination
import com.syvetra.app.ui.AllAnsActivity
import com.syvetra.app.ui.home.ask
import com.syvetra.app.ui.home.busyStudent
import com.syvetra.app.ui.home.idleFor
import com.syvetra.app.ui.home.online
import com.syvetra.app.ui.home.retryOnline
import com.syvetra.app.ui.home.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyQuestionsActivityTest {

    /**
     * The recursion visits every descendant, and views that are not TextViews add nothing.
     */
    private fun View.texts(): List<String> = if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    @Test
    fun pagesOwnQuestionsWithRetryFooter() {
        signIn(busyStudent, NEW_PASS)
        val screen = launch(MyQuestionsActivity::class.java).get()
        val list = screen.findViewById<RecyclerView>(R.id.rvMyQuestions)
        waitUntil { list.adapter!!.itemCount == 11 }
        assertTrue("Busy question 10" in list.row(0).itemView.texts())
        // Only the page-2 request fails, so the footer shows the unknown-error message.
        Backend.server.failNext("get_my_questions_v2.php", 500)
        list.row(10); idleFor(20)
        val footer = { (list.row(10) as PostAdapterPagination.LoadingVH).itemRowBinding }
        waitUntil { footer().loadmoreErrorlayout.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.error_msg_unknown), footer().loadmoreErrortxt.text.toString())
        online(false)
        footer().loadmoreRetry.performClick()
        // There is no wait before this assertion, because offline the retry shows the no-internet
        // message at once.
        assertEquals(app.getString(R.string.error_msg_no_internet), footer().loadmoreErrortxt.text.toString())
        online(true)
        footer().loadmoreRetry.performClick()
        // Page 2 holds the one remaining question, so 11 items now means 11 questions and no
        // footer.
        waitUntil { list.adapter!!.itemCount == 11 && list.row(10) !is PostAdapterPagination.LoadingVH }
        assertTrue("Busy question 0" in list.row(10).itemView.texts())
        list.row(10).itemView.findViewById<View>(R.id.itemLayout).performClick()
        assertEquals(AllAnsActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun onePageHasNoFooterAndRetryLoadsItAfterOffline() {
        val student = newUser("2")
        repeat(3) { ask(student, "Few $it") }
        online(false)
        val screen = launch(MyQuestionsActivity::class.java).get()
        screen.retryOnline()
        val list = screen.findViewById<RecyclerView>(R.id.rvMyQuestions)
        waitUntil { list.adapter!!.itemCount > 0 }
        // Binding the last row and idling would start another page if one were expected, yet the
        // count stays 3 and no footer appears.
        list.row(2); idleFor(20)
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.error_layout).visibility)
    }

    @Test
    fun noQuestionsShowsErrorView() {
        // This is a fresh account that has asked nothing.
        newUser("2")
        val screen = launch(MyQuestionsActivity::class.java).get()
        val error = screen.findViewById<View>(R.id.error_layout)
        waitUntil { error.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.error_msg_unknown), screen.findViewById<TextView>(R.id.error_txt_cause).text.toString())
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.rvMyQuestions).adapter!!.itemCount)
    }
}
