/*
 * Exercises the home screen's feed, announcement and navigation for students and teachers, and
 * defines helpers that other screen tests reuse. row lays a RecyclerView out tall enough to bind
 * many rows, which also fires the feed's paging, and text reads the question from a row. online
 * swaps the shadow ConnectivityManager's active network, and retryOnline recovers a screen that
 * was opened offline. ask posts questions through the API, and busyStudent seeds eleven of them
 * once per run so the feed has a second page. The tests compare what the screen shows with pages
 * fetched straight from the API, and the After hook restores a standing announcement that two
 * tests change.
 */
package com.syvetra.app.ui.home

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.*
import com.syvetra.app.data.adapter.PostAdapterPagination
import com.syvetra.app.data.model.login_model.User
import com.syvetra.app.data.model.postResponsev2.PostResponsev2Item
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.ui.GiveAnsActivity
import com.syvetra.app.ui.send
import com.syvetra.app.ui.askquestions.AskQuestionActivity
import com.syvetra.app.ui.leaderboard.LeaderBoardActivity
import com.syvetra.app.ui.studentprofile.StudentProfileActivity
import com.syvetra.app.ui.topics.TopicActivityActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Advances the main looper's clock by ms, so that posted work due within that time runs.
 */
fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Lays the list out (which also fires its paging listener) and returns the row at [i]. */
fun RecyclerView.row(i: Int): RecyclerView.ViewHolder {
    // The layout is repeated until the holder at i exists, since the adapter may not have that
    // many rows until a reply arrives.
    waitUntil {
        measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(6000, EXACTLY)); layout(0, 0, 1080, 6000)
        findViewHolderForAdapterPosition(i) != null
    }
    return findViewHolderForAdapterPosition(i)!!
}

fun RecyclerView.text(i: Int, id: Int = R.id.tvQuestion) = row(i).itemView.findViewById<TextView>(id).text.toString()

fun ask(u: User, text: String, subject: String = "agriculture") =
    api.requestAddPost(u.id, u.name, u.email, "2024-06-01 10:00", text, subject, u.class_t, "1").execute()

/** A student with 11 questions, one more than a page; made once per run. */
val busyStudent by lazy { newMobile("2").also { m -> val u = signIn(m, NEW_PASS); repeat(11) { ask(u, "Busy question $it") } } }

/**
 * Holds the network info captured when going offline so that online(true) can restore it; calling
 * online(true) before any online(false) leaves no active network.
 */
private var network: NetworkInfo? = null

/** Switches the network off, or back on. */
fun online(on: Boolean) {
    val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (!on) network = cm.activeNetworkInfo
    shadowOf(cm).setActiveNetworkInfo(if (on) network else null)
}

/** On a screen opened offline: checks the no-internet error, goes back online and taps Retry. */
fun Activity.retryOnline() {
    assertEquals(app.getString(R.string.error_msg_no_internet), findViewById<TextView>(R.id.error_txt_cause).text.toString())
    online(true)
    findViewById<View>(R.id.error_btn_retry).performClick()
}

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * Runs after each test, because the tests here replace or clear the announcement, so later
     * tests find this one in place.
     */
    @After
    fun seedAnnouncement() = Backend.server.setAnnouncement("Scholarship applications are open",
        "Students and answer heroes can apply for this year's scholarship from their profile screen.")

    @Test
    fun studentSeesAnnouncementFeedSubjectsAndButtons() {
        Backend.server.setAnnouncement("Exams", "Exam week starts Monday.")
        signIn(STUDENT_MOBILE, STUDENT_PASS)
        val home = launch(HomeActivity::class.java).get()
        val label = home.findViewById<TextView>(R.id.tvAnnouncements)
        // The label becomes visible only once the announcement reply has arrived.
        waitUntil { label.visibility == View.VISIBLE }
        assertEquals("Exams", label.text.toString())
        label.performClick()
        assertEquals("Exam week starts Monday.", ShadowDialog.getLatestDialog()
            .findViewById<TextView>(R.id.tvAnnouncementDetails).text.toString())

        val feed = home.findViewById<RecyclerView>(R.id.rvFeeds)
        waitUntil { (feed.adapter?.itemCount ?: 0) > 0 }
        // Page 1 is fetched straight from the API to give the expected order of the first feed
        // rows.
        val page = api.getPosts("1").execute().body()!!
        for (i in 0..1) assertEquals(page[i].quens, feed.text(i))
        feed.row(1).itemView.findViewById<View>(R.id.itemLayout).performClick()
        // Tapping a row passes that post's id to the next screen under QUESTION_ID.
        assertEquals(page[1].id, nextStarted()!!.getStringExtra("QUESTION_ID"))

        // The third subject cell opens the topic screen for math.
        home.findViewById<RecyclerView>(R.id.rvSubjects).row(2).itemView.performClick()
        val topic = nextStarted()!!
        assertEquals(TopicActivityActivity::class.java.name, topic.component!!.className)
        assertEquals("math", topic.getStringExtra("topic"))
        for ((id, screen) in listOf(R.id.tvAskQuestion to AskQuestionActivity::class.java,
                R.id.ivProfile to StudentProfileActivity::class.java, R.id.ivLeaderBoard to LeaderBoardActivity::class.java)) {
            home.findViewById<View>(id).performClick()
            assertEquals(screen.name, nextStarted()!!.component!!.className)
        }
    }

    @Test
    fun teacherAnswersPendingQuestionOnlyWhenVerified() {
        busyStudent
        // Together with busyStudent's eleven questions, ten more give the feed a third page.
        newUser("2").let { u -> repeat(10) { ask(u, "More $it") } }   // the feed reaches page 3
        val question = "Pending ${System.nanoTime()}"
        ask(signIn(STUDENT_MOBILE, STUDENT_PASS), question, "math")
        // The first pass uses a fresh teacher with the math subject and the second uses the seeded
        // teacher; the toast check shows that only the second may answer.
        for (mobile in listOf(newMobile("1", """[{"key":"math"}]"""), TEACHER_MOBILE)) {
            val teacher = signIn(mobile, if (mobile == TEACHER_MOBILE) TEACHER_PASS else NEW_PASS)
            val controller = launch(HomeActivity::class.java)
            val home = controller.get()
            val feed = home.findViewById<RecyclerView>(R.id.rvFeeds)
            // Teachers first get the pending-question list, in which the question just asked is
            // row 0.
            waitUntil { feed.adapter is PendingQuestionAdapter }
            assertEquals(question, feed.text(0))
            feed.row(0).itemView.findViewById<View>(R.id.tvPleaseAnswer).performClick()
            if (mobile != TEACHER_MOBILE) {
                assertEquals("You need to be verified to answer. Please contact SyveTra to be verified", lastToast())
                assertNull(nextStarted())
                continue
            }
            val give = launch(GiveAnsActivity::class.java, nextStarted()).get()
            assertEquals(question, give.findViewById<TextView>(R.id.tvQuestion).text.toString())
            send(give, "Four")
            // Pause and resume reload the pending list; the injected 500 makes that reload show
            // the error view, and Retry then fetches the list again.
            Backend.server.failNext("get_ques_for_teacher_v3.php", 500)   // an error reply shows the error view
            controller.pause().resume()
            waitUntil { home.findViewById<View>(R.id.error_layout).isShown }
            home.findViewById<View>(R.id.error_btn_retry).performClick()
            val open = api.getPendingQuestions(teacher.id).execute().body()!!.map { it.question }
            waitUntil { feed.adapter!!.itemCount == open.size }
            assertEquals(open, open.indices.map { feed.text(it) })
            // Once it has been answered, the question leaves the pending list.
            assertFalse(question in open)

            // The rebuilt feed starts from page 1, also after the last one was scrolled to page 2.
            home.findViewById<View>(R.id.tvAllAnswers).performClick()
            waitUntil { feed.adapter is PostAdapterPagination && feed.adapter!!.itemCount > 1 }
            assertEquals(question, feed.text(0))
            // Binding row 10, the loading footer, starts the page-2 request, and the short idle
            // lets it go out.
            feed.row(10); idleFor(20); waitUntil { feed.adapter!!.itemCount > 11 }
            val paged = feed.adapter
            home.findViewById<View>(R.id.tvAllAnswers).performClick()
            // The identity check proves that a new adapter replaced the paged one instead of the
            // old one reloading.
            waitUntil { feed.adapter !== paged && feed.adapter!!.itemCount > 1 }
            assertEquals(question, feed.text(0))

            // Pending questions laid out: the hidden feed asks no page. Then All answers; again with Pending
            // questions and All answers tapped at once while page 3 is on its way. Each time page 1 shows
            // alone, and scrolling brings page 2 after it.
            idleFor(20); waitUntil { feed.adapter!!.itemCount > 11 }
            val (first, second) = listOf("1", "2").map { p -> api.getPosts(p).execute().body()!!.map { it.quens } }
            for (pendingShown in listOf(true, false)) {
                val before = feed.adapter
                home.findViewById<View>(R.id.tvPendingQuestion).performClick()
                if (pendingShown) {
                    waitUntil { feed.adapter is PendingQuestionAdapter }
                    val rows = before!!.itemCount
                    // Binding the pending row and waiting in real time for background replies
                    // gives the hidden paging adapter a chance to request a page; its row count
                    // must stay the same.
                    feed.row(0); idleFor(20); Thread.sleep(300); idleFor(20)
                    assertEquals(rows, before.itemCount)
                }
                home.findViewById<View>(R.id.tvAllAnswers).performClick()
                waitUntil { feed.adapter is PostAdapterPagination && feed.adapter !== before && feed.adapter!!.itemCount > 1 }
                // The sleep lets any late page reply land before the rows are counted, so a stale
                // page cannot pass for page 1.
                Thread.sleep(300); idleFor(20)
                // The count is page 1's rows plus one loading footer.
                assertEquals(first.size + 1, feed.adapter!!.itemCount)
                assertEquals(first, first.indices.map { feed.text(it) })
                idleFor(20); waitUntil { feed.adapter!!.itemCount > 11 }
                // Index 10 comes right after page 1's rows, so it must hold page 2's first
                // question.
                assertEquals(second[0], feed.text(10))
                idleFor(20)
            }
        }
    }

    @Test
    fun feedFooterRetriesNextPageAndAnswerCountIsPlural() {
        busyStudent
        Backend.server.setAnnouncement(null, null)
        signIn(STUDENT_MOBILE, STUDENT_PASS)
        // Launching offline makes the first load fail, so the screen starts on the no-internet
        // error view.
        online(false)
        val controller = launch(HomeActivity::class.java)
        val home = controller.get()
        home.retryOnline()
        val feed = home.findViewById<RecyclerView>(R.id.rvFeeds)
        waitUntil { (feed.adapter?.itemCount ?: 0) > 0 }
        assertEquals(View.GONE, home.findViewById<View>(R.id.error_layout).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.tvAnnouncements).visibility)
        // Eleven is the ten rows of page 1 plus the loading footer.
        assertEquals(11, feed.adapter!!.itemCount)
        // Going offline before row 10 binds makes the page-2 request fail, so the footer shows the
        // no-internet message.
        online(false)
        feed.row(10); idleFor(20)
        val footer = { (feed.row(10) as PostAdapterPagination.LoadingVH).itemRowBinding }
        assertEquals(app.getString(R.string.error_msg_no_internet), footer().loadmoreErrortxt.text.toString())
        online(true)
        val next = api.getPosts("2").execute().body()!!
        footer().loadmoreRetry.performClick()
        // Retry swaps the failed footer for page 2's rows plus a new footer, which gives 11 plus
        // next.size.
        waitUntil { feed.adapter!!.itemCount == 11 + next.size }
        assertEquals(next[0].quens, feed.text(10))
        assertEquals(View.GONE, (feed.row(10 + next.size) as PostAdapterPagination.LoadingVH).itemRowBinding.loadmoreErrorlayout.visibility)

        // Scrolled to the end, the feed stops at the first empty page; rebuilt, it pages again.
        val total = generateSequence(1) { it + 1 }.map { api.getPosts("$it").execute().body()!!.size }.takeWhile { it > 0 }.sum()
        // Each pass scrolls to the last row to request the next page; the count equals total only
        // after the empty page has removed the footer.
        waitUntil { feed.scrollToPosition(feed.adapter!!.itemCount - 1); feed.row(feed.adapter!!.itemCount - 1); idleFor(20); feed.adapter!!.itemCount == total }
        val ended = feed.adapter
        // The static flag makes the resumed screen rebuild the feed, and the load past row 10
        // shows that it pages again from page 1.
        HomeActivity.RELOAD_ALL_ANSWERS = true
        controller.pause().resume()
        waitUntil { feed.adapter !== ended && feed.adapter!!.itemCount > 1 }
        feed.scrollToPosition(0)
        feed.row(10); idleFor(20); waitUntil { feed.adapter!!.itemCount > 11 }

        // Zero and one read answer, while two reads answers.
        assertEquals(listOf("0 answer", "1 answer", "2 answers"), listOf("0", "1", "2").map { PostResponsev2Item(count = it).getAnsCount() })
    }
}
