/*
 * Tests writing and then editing an answer with an attached picture. The send helper fills the
 * text, submits, confirms the rules dialog and waits for either the screen to close or the failure
 * toast; given an endpoint, it first makes one attempt that fails against it, then one that
 * succeeds. The test picks a generated JPEG, sees the first upload fail and the second set
 * imageUrl, answers, and checks the stored answer. It then reopens that answer for editing and
 * checks that the text changes while the picture stays.
 */
package com.syvetra.app.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.*
import com.syvetra.app.R
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.util.AppConstant
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.time.Duration

/** Types, accepts the rules dialog, waits for the close; first once with an error reply from [failing], if given. */
fun send(screen: GiveAnsActivity, text: String, failing: String? = null) {
    screen.findViewById<EditText>(R.id.etWriteQuestion).setText(text)
    // listOfNotNull drops a null failing, so the loop runs once with "" (success only) or twice,
    // with the failing endpoint before "".
    for (fail in listOfNotNull(failing, "")) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Clearing toasts on each pass stops the previous failure toast from ending this pass's
        // wait.
        ShadowToast.reset()
        if (fail.isNotEmpty()) Backend.server.failNext(fail, 500)
        screen.findViewById<View>(R.id.give_ans_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUpdateNow).performClick()
        waitUntil { screen.isFinishing || lastToast() == app.getString(R.string.failed_message_details) }
        // Only the pass without a failing endpoint may finish the screen; after a failure it must
        // stay open for the retry.
        assertEquals(fail.isEmpty(), screen.isFinishing)
    }
}

@RunWith(RobolectricTestRunner::class)
class GiveAnsActivityTest {

    @Test
    fun answersWithImageThenEdits() {
        val s = signIn(STUDENT_MOBILE, STUDENT_PASS)
        val subject = "hc" + System.nanoTime()
        api.requestAddPost(s.id, s.name, s.email, "2024-06-01", "Name a prime", subject, "9", "1").execute()
        val qid = api.getPostsBySubject("1", subject).execute().body()!![0].id!!
        signIn(TEACHER_MOBILE, TEACHER_PASS)
        val answers = launch(AllAnsActivity::class.java, Intent(app, AllAnsActivity::class.java)
            .putExtra(AppConstant.QUESTION, "Name a prime").putExtra(AppConstant.QUESTION_ID, qid)
            .putExtra(AppConstant.USER_ID, s.id).putExtra(AppConstant.ANSWER, subject))
        answers.get().findViewById<View>(R.id.tvWriteAnswer).performClick()
        val give = launch(GiveAnsActivity::class.java, nextStarted()).get()

        give.findViewById<View>(R.id.give_ans_btn).performClick()
        assertEquals("Write your answer", lastToast())
        give.findViewById<View>(R.id.add_image_btn).performClick()
        // The image button starts an activity for a result, and its request is replayed below with
        // a file Uri as the picked image.
        val pick = shadowOf(give).nextStartedActivityForResult
        val file = File(app.cacheDir, "pick.jpg")
        file.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        Backend.server.failNext("add_image.php", 500)
        shadowOf(give).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitUntil { lastToast() == app.getString(R.string.failed_message_details) }
        // After the failed upload the image URL keeps the value "0".
        assertEquals("0", give.imageUrl)
        shadowOf(give).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        waitUntil { give.imageUrl != "0" }
        send(give, "It's 7", "give_ans.php")
        var mine = api.getAns(qid).execute().body()!!.last()
        assertEquals(listOf("It's 7", subject), listOf(mine.ans, mine.subject))
        // The answer stores the URL that the successful upload left in imageUrl.
        assertEquals(give.imageUrl, mine.image)
        assertEquals(listOf(-1, -40), URL(mine.image).readBytes().take(2).map { it.toInt() })   // a JPEG

        answers.pause().resume()
        val rv = answers.get().findViewById<RecyclerView>(R.id.recycler)
        waitUntil { rv.adapter!!.itemCount == 1 }
        // Laying the list out creates the holder whose edit link is clicked next.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvEditAnswer).performClick()
        val edit = launch(GiveAnsActivity::class.java, nextStarted()).get()
        // The edit screen hides the image area and prefills the saved text.
        assertEquals(View.GONE, edit.findViewById<View>(R.id.image_layout).visibility)
        assertEquals("It's 7", edit.findViewById<EditText>(R.id.etWriteQuestion).text.toString())
        send(edit, "It's 11", "edit-ans.php")
        mine = api.getAns(qid).execute().body()!!.last()
        // Editing changes the text but keeps the picture uploaded earlier.
        assertTrue(mine.ans == "It's 11" && mine.image == give.imageUrl)
    }
}
