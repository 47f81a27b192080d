/*
 * Robolectric test that signs in as a student and taps the fifth subject row on home. It starts
 * the topic screen with the network off, and calls retryOnline on it before any check. It scrolls
 * until the list holds every physics post the API pages return, then compares the first page's
 * text. Last, it clicks a post and checks the extras passed to AllAnsActivity.
 */
package com.syvetra.app.ui.topics

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.*
import com.syvetra.app.ui.AllAnsActivity
import com.syvetra.app.ui.home.HomeActivity
import com.syvetra.app.ui.home.idleFor
import com.syvetra.app.ui.home.online
import com.syvetra.app.ui.home.retryOnline
import com.syvetra.app.ui.home.row
import com.syvetra.app.ui.home.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TopicActivityActivityTest {

    @Test
    fun subjectPostsOpenTheirAnswers() {
        signIn(STUDENT_MOBILE, STUDENT_PASS)
        val home = launch(HomeActivity::class.java).get()
        // row(4) is zero-based, so this taps the fifth row, which the PHYSICS title check expects.
        home.findViewById<RecyclerView>(R.id.rvSubjects).row(4).itemView.performClick()
        online(false)
        val topic = launch(TopicActivityActivity::class.java, nextStarted()).get()
        topic.retryOnline()
        assertEquals("PHYSICS", topic.findViewById<TextView>(R.id.title_setting).text.toString())
        val list = topic.findViewById<RecyclerView>(R.id.rvSubjectQuestions)
        val page = api.getPostsBySubject("1", "physics").execute().body()!!
        // Scrolled to the end, the list stops at the first empty page.
        val total = generateSequence(1) { it + 1 }.map { api.getPostsBySubject("$it", "physics").execute().body()!!.size }.takeWhile { it > 0 }.sum()
        waitUntil { list.adapter!!.itemCount > 0 }
        // Each pass scrolls to the last row and binds it, then idles so the next page can load.
        // For example, pages of 10, 10 and 3 give a total of 23.
        waitUntil { list.scrollToPosition(list.adapter!!.itemCount - 1); list.row(list.adapter!!.itemCount - 1); idleFor(20); list.adapter!!.itemCount == total }
        // This returns to the top so the first page's rows are bound before their text is read.
        list.scrollToPosition(0)
        page.forEachIndexed { i, post -> assertEquals(post.quens, list.text(i)) }
        list.row(page.size - 1).itemView.findViewById<View>(R.id.itemLayout).performClick()
        val answers = nextStarted()!!
        assertEquals(AllAnsActivity::class.java.name, answers.component!!.className)
        val post = page.last()
        // ANSWER carries the subject key, not answer text.
        assertEquals(listOf(post.quens, post.id, post.user_id, "physics"),
            listOf("QUESTION", "QUESTION_ID", "USER_ID", "ANSWER").map { answers.getStringExtra(it) })
        launch(AllAnsActivity::class.java, answers)
    }
}
