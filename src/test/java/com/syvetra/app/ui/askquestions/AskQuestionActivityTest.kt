/*
 * Tests a type "2" user asking a question from home. Submitting is refused first for empty text
 * and then for a missing subject. With a subject chosen, a post that fails keeps the screen open
 * and a retry closes it with a success toast. The new question then heads the home feed with the
 * chosen subject and class.
 */
package com.syvetra.app.ui.askquestions

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.*
import com.syvetra.app.ui.home.HomeActivity
import com.syvetra.app.ui.home.idleFor
import com.syvetra.app.ui.home.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AskQuestionActivityTest {

    @Test
    fun askedQuestionNeedsTextSubjectAndRulesThenLeadsTheFeed() {
        newUser("2")
        val home = launch(HomeActivity::class.java).get()
        home.findViewById<View>(R.id.tvAskQuestion).performClick()
        val ask = launch(AskQuestionActivity::class.java, nextStarted()).get()
        val submit = ask.findViewById<View>(R.id.tvSubmit)
        submit.performClick()
        assertEquals("Write your question", lastToast())
        // The nanoTime suffix makes the text unique, so the top of the feed can be matched to this
        // post.
        val question = "What's a vector? ${System.nanoTime()}"
        ask.findViewById<EditText>(R.id.etWriteQuestion).setText(question)
        idleFor(700); submit.performClick()
        assertEquals("You must select a related subject", lastToast())
        // Index 5 is the subject that the feed later shows as physics.
        ask.findViewById<Spinner>(R.id.spSubjects).setSelection(5)
        Backend.server.failNext("add_post.php", 500)
        idleFor(700); submit.performClick()
        // Confirming the rules dialog sends the post, which the forced error makes fail.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUpdateNow).performClick()
        waitUntil { lastToast() == app.getString(R.string.failed_message_details) }
        assertFalse(ask.isFinishing)
        idleFor(700); submit.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUpdateNow).performClick()
        waitUntil { ask.isFinishing }
        assertEquals("Your question has been posted successfully.", lastToast())

        val feed = launch(HomeActivity::class.java).get().findViewById<RecyclerView>(R.id.rvFeeds)
        waitUntil { (feed.adapter?.itemCount ?: 0) > 0 }
        // feed.text reads the bound text of row 0, which must be the question just posted.
        assertEquals(question, feed.text(0))
        assertEquals("physics( class 9 )", feed.text(0, R.id.tvSubject))
    }
}
