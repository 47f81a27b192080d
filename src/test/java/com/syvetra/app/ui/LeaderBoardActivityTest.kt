/*
 * Checks that the teacher leaderboard ranks a newly signed-up teacher with no points last and
 * greys only that user's own row. Extra type "1" users are created first so the list is long
 * enough to scroll. After the first and last rows are checked, the list is shrunk so rows scroll
 * out and get rebound, and every visible row in both directions must be grey exactly when it is
 * the own row. The own-rank bar must then show the user's summary.
 */
package com.syvetra.app.ui

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.*
import com.syvetra.app.R
import com.syvetra.app.network.Api
import com.syvetra.app.network.NetworkClient
import com.syvetra.app.ui.leaderboard.LeaderBoardActivity
import com.syvetra.app.util.AppConstant
import com.syvetra.app.util.BaseRecyclerAdapter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeaderBoardActivityTest {

    @Test
    fun ranksTeachersAndHighlightsOwnRow() {
        // newMobile only signs users up; none of these twenty is signed in.
        repeat(20) { newMobile("1") }
        val mobile = "019" + System.nanoTime().toString().takeLast(8)
        // Calling run on the server starts the backend before the Api is built; this profile is
        // sent with empty subjects and class.
        Backend.server.run { NetworkClient.getRetrofitClient().create(Api::class.java) }
            .requestsetUpProfile("t@x.com", "pw", "T", mobile, "", "1", "", "S", "", otpCode(mobile)).execute()
        val me = signIn(mobile, "pw")
        val screen = launch(LeaderBoardActivity::class.java,
            Intent(app, LeaderBoardActivity::class.java).putExtra(AppConstant.USER_DETAILS, me)).get()
        assertEquals("Shikkhok Leaderboard", screen.findViewById<Toolbar>(R.id.toolbar).title)
        val rv = screen.findViewById<RecyclerView>(R.id.rvLeaderBoard)
        waitUntil { rv.adapter!!.itemCount >= 2 }
        val n = rv.adapter!!.itemCount
        // Giving each row 100 pixels leaves room for every row to be bound.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 100 * n)
        fun row(i: Int) = (rv.findViewHolderForAdapterPosition(i) as BaseRecyclerAdapter.BaseViewHolder<*>)
            .also { it.binding.executePendingBindings() }.itemView
        fun text(i: Int, id: Int) = row(i).findViewById<TextView>(id).text.toString()
        val grey = app.getColor(R.color.grey_200)

        assertEquals("1", text(0, R.id.tvPosition))
        assertNotEquals(grey, (row(0).background as? ColorDrawable)?.color)
        assertEquals(n.toString(), text(n - 1, R.id.tvPosition))
        assertEquals("0 pts", text(n - 1, R.id.tvPoints))
        assertEquals(grey, (row(n - 1).background as ColorDrawable).color)
        // On a screen shorter than the list, rows recycled while scrolling grey only the own row.
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(300, EXACTLY)); rv.layout(0, 0, 1080, 300)
        // n steps down by 100 pixels and then n steps back up force holders to be reused for other
        // positions.
        repeat(2 * n) { step ->
            rv.scrollBy(0, if (step < n) 100 else -100)
            val shown = (0 until rv.childCount).map(rv::getChildAt)
            assertEquals(shown.map { rv.getChildAdapterPosition(it) == n - 1 }, shown.map { (it.background as? ColorDrawable)?.color == grey })
        }

        fun shown(id: Int) = screen.findViewById<TextView>(id).let { if (it.isShown) it.text.toString() else null }
        // The tvPoints view reached from the screen must not be shown, while the own-rank bar
        // shows the label, rank and points.
        assertEquals(null, shown(R.id.tvPoints))
        assertEquals(listOf("You", n.toString(), "0 points"), listOf(R.id.tvUser, R.id.tvUserPosition, R.id.tvUserPoints).map(::shown))
    }
}
