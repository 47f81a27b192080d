/*
 * Tests the answers screen for one question against the backend. A helper posts a fresh student
 * question under a unique subject and answers it once, so each test starts from a single known
 * answer. The first test reaches the screen from a teacher's topic list, checks that empty answers
 * are refused, posts an inline answer, checks that only the viewer's own row offers editing,
 * follows the edit and write links, and then forces a server error on refresh. The second test
 * uploads an image as the answer's picture and checks that the full-screen view fits and centres
 * it and that a pinch zoom scales and clamps.
 */
package com.syvetra.app.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.util.Base64
import android.view.MotionEvent.*
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.*
import com.syvetra.app.R
import com.syvetra.app.data.model.pendingquestions.PendingQuestionItem
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.ui.topics.TopicActivityActivity
import com.syvetra.app.util.AppConstant
import com.syvetra.app.util.ZoomableImageView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AllAnsActivityTest {

    /** Id of a new student question in its own subject, answered once by the student. */
    private fun question(subject: String, image: String = "0"): String {
        val s = signIn(STUDENT_MOBILE, STUDENT_PASS)
        api.requestAddPost(s.id, s.name, s.email, "2024-06-01", "What is 2+2?", subject, "9", "1").execute()
        // Because the subject is unique, the first post listed under it is the one just added.
        val id = api.getPostsBySubject("1", subject).execute().body()!![0].id!!
        api.giveAns(id, s.id, s.id, s.name, "2024-06-02", "Four", subject, image, "Ideal School").execute()
        return id
    }

    private fun row(rv: RecyclerView, i: Int): View {
        // Holders exist only after measure and layout, and a 4000-pixel-tall layout binds enough
        // rows for findViewHolderForAdapterPosition to return them.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(i)!!.itemView
    }

    @Test
    fun listsAnswersTakesInlineAnswerAndOpensWriteAndEdit() {
        // The nanoTime suffix keeps each test's subject apart from posts left over by other tests.
        val subject = "hc" + System.nanoTime()
        val qid = question(subject)
        signIn(TEACHER_MOBILE, TEACHER_PASS)
        val topic = launch(TopicActivityActivity::class.java,
            Intent(app, TopicActivityActivity::class.java).putExtra("topic", subject)).get()
        val posts = topic.findViewById<RecyclerView>(R.id.rvSubjectQuestions)
        waitUntil { posts.adapter!!.itemCount > 0 }
        row(posts, 0).findViewById<View>(R.id.itemLayout).performClick()
        // The row click started AllAnsActivity, and launching it with that intent runs it with the
        // extras the topic list supplied.
        val controller = launch(AllAnsActivity::class.java, nextStarted())
        val screen = controller.get()
        val rv = screen.findViewById<RecyclerView>(R.id.recycler)
        waitUntil { rv.adapter!!.itemCount == 1 }

        screen.findViewById<View>(R.id.add_ans_btn).performClick()
        // With the field empty, the first click only shows a toast, and the list still holds one
        // answer.
        assertEquals("Write your answer", lastToast())
        screen.findViewById<EditText>(R.id.end_ans).setText("It's 4")
        screen.findViewById<View>(R.id.add_ans_btn).performClick()
        waitUntil { rv.adapter!!.itemCount == 2 }
        // Row 0 is the student's answer, so the teacher gets no edit link there; row 1 is the
        // teacher's own new answer.
        assertEquals(View.GONE, row(rv, 0).findViewById<View>(R.id.tvEditAnswer).visibility)
        val mine = row(rv, 1)
        assertEquals("It's 4", mine.findViewById<TextView>(R.id.txt_ans).text.toString())

        mine.findViewById<View>(R.id.tvEditAnswer).performClick()
        val edit = nextStarted()!!
        assertEquals(GiveAnsActivity::class.java.name, edit.component!!.className)
        assertEquals(GiveAnsActivity.EXTRA_ACTION_EDIT, edit.getStringExtra(GiveAnsActivity.EXTRA_ACTION))
        // The edit intent carries the id of the second answer the server lists, which matches row
        // 1.
        assertEquals(api.getAns(qid).execute().body()!![1].id, edit.getStringExtra(GiveAnsActivity.EXTRA_ANSWER_ID))
        screen.findViewById<View>(R.id.tvWriteAnswer).performClick()
        val write = nextStarted()!!
        assertEquals(qid, (write.getSerializableExtra(GiveAnsActivity.EXTRA_QUESTION) as PendingQuestionItem).id)
        // The next answer-list request fails, and pause/resume triggers that reload, so the
        // failure toast must appear.
        Backend.server.failNext("get-ans-of-quens.php", 500)
        controller.pause().resume()
        waitUntil { lastToast() == app.getString(R.string.failed_message_details) }
    }

    @Test
    fun imageOpensFullScreenAndPinchZooms() {
        val out = ByteArrayOutputStream()
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out)
        Backend.server
        // The first message of the upload reply is the image URL, which the helper then stores as
        // the answer's picture.
        val url = api.uploadImage(Base64.encodeToString(out.toByteArray(), 0)).execute().body()!![0].message
        val subject = "hc" + System.nanoTime()
        val intent = Intent(app, AllAnsActivity::class.java).putExtra(AppConstant.QUESTION, "What is 2+2?")
            .putExtra(AppConstant.QUESTION_ID, question(subject, url)).putExtra(AppConstant.USER_ID, "2")
            .putExtra(AppConstant.ANSWER, subject)
        val rv = launch(AllAnsActivity::class.java, intent).get().findViewById<RecyclerView>(R.id.recycler)
        waitUntil { rv.adapter!!.itemCount == 1 }
        val image = row(rv, 0).findViewById<ImageView>(R.id.imageView)
        image.performClick()   // not loaded yet: nothing to show
        assertNull(nextStarted())
        val looper = shadowOf(Looper.getMainLooper())
        waitUntil { looper.idleFor(Duration.ofMillis(100)); image.drawable != null }   // Picasso batches replies
        image.performClick()
        val view = launch(FullScreenImageView::class.java, nextStarted()).get().findViewById<ZoomableImageView>(R.id.image)
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(40, (view.drawable as BitmapDrawable).bitmap.width)
        // Mapping the drawable bounds through the image matrix gives the on-screen rectangle; a
        // fit means one side fills the view, and the rectangle must also be centred.
        val shown = RectF(view.drawable.bounds).also { view.getImageMatrix().mapRect(it) }
        assertTrue(shown.width() == view.width.toFloat() || shown.height() == view.height.toFloat())
        assertEquals(listOf(view.width / 2f, view.height / 2f), listOf(shown.centerX(), shown.centerY()))

        var t = 0L
        // Builds a multi-finger MotionEvent with every finger at y 500 and the given x values;
        // each call's event time is 20 ms later than the last.
        fun touch(action: Int, vararg xs: Float) {
            val props = Array(xs.size) { PointerProperties().apply { id = it; toolType = TOOL_TYPE_FINGER } }
            val coords = Array(xs.size) { PointerCoords().apply { x = xs[it]; y = 500f } }
            view.dispatchTouchEvent(obtain(0, t++ * 20, action, xs.size, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0))
        }
        touch(ACTION_DOWN, 450f)
        // The second finger's index 1 is shifted into the action so the event reads as a second
        // pointer going down.
        touch(ACTION_POINTER_DOWN or (1 shl ACTION_POINTER_INDEX_SHIFT), 450f, 550f)
        touch(ACTION_MOVE, 350f, 650f)
        touch(ACTION_MOVE, 250f, 750f)
        // The expected 500/300 is the spread after the second move (250 to 750) over the spread
        // after the first move (350 to 650), not over the 100-pixel spread at pointer-down.
        assertEquals(500f / 300f, view.currentScale, 0.01f)
        // A 5000-pixel spread would scale far past the limit, so the scale must stop at MAX_SCALE.
        touch(ACTION_MOVE, -2000f, 3000f)
        assertEquals(ZoomableImageView.MAX_SCALE, view.currentScale)
    }
}
