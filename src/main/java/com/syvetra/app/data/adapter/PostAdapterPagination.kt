/*
 * Feeds a RecyclerView with post rows and an optional trailing footer that shows either a spinner
 * or a retry error while the next page loads. The owning HomeActivity appends pages through
 * addAll, brackets each load with addLoadingFooter and removeLoadingFooter, and calls showRetry
 * when a load fails. Tapping the footer's retry controls clears the error and asks the activity
 * for the next page again. The footer is an empty PostResponsev2Item kept at the end of items, and
 * isLoadingAdded is what makes getItemViewType treat that last slot as the footer, so the flag and
 * the placeholder must be added and removed together.
 */
package com.syvetra.app.data.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.BR
import com.syvetra.app.R
import com.syvetra.app.data.interfaceies.PaginationAdapterCallback
import com.syvetra.app.data.model.postResponsev2.PostResponsev2Item
import com.syvetra.app.databinding.ItemLoadingBinding
import com.syvetra.app.databinding.ItemPostBinding
import com.syvetra.app.ui.AllAnsActivity
import com.syvetra.app.ui.home.HomeActivity
import com.syvetra.app.util.AppConstant
import com.syvetra.app.util.CommonUtills

class PostAdapterPagination(private var mActivity: HomeActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PaginationAdapterCallback {
    /**
     * View type of the footer row; item holds 0, the view type of post rows.
     */
    private val loading = 1
    /**
     * When true, the footer shows the error layout and message instead of the progress bar.
     */
    private var retryPageLoad = false
    private var isLoadingAdded = false
    /**
     * Text for the error footer; a null value falls back to the error_msg_unknown string.
     */
    private var errorMsg: String? = ""
    /**
     * Posts in display order, plus the footer placeholder as the last entry while isLoadingAdded
     * is true.
     */
    private var items: MutableList<PostResponsev2Item> = ArrayList()
    private var item = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any view type other than item gets the loading footer layout.
        if (viewType == item) {
            val itemRowBinding: ItemPostBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_post, parent, false
            )
            holder = MyViewHolder(itemRowBinding, mActivity)
        } else {
            val loadingBinding: ItemLoadingBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_loading, parent, false
            )
            holder = LoadingVH(loadingBinding)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Read for every position, including the footer, which is why the footer needs a real
        // placeholder entry at the last index.
        val result = items[position]


        if (getItemViewType(position) == item) {
            (holder as MyViewHolder).bind(result)
        } else {
            val loadingVH = holder as LoadingVH
            if (retryPageLoad) {
                loadingVH.itemRowBinding.loadmoreErrorlayout.visibility = View.VISIBLE
                loadingVH.itemRowBinding.loadmoreProgress.visibility = View.GONE

                if (errorMsg != null) loadingVH.itemRowBinding.loadmoreErrortxt.text =
                    errorMsg
                else loadingVH.itemRowBinding.loadmoreErrortxt.text =
                    mActivity.getString(R.string.error_msg_unknown)

            } else {
                loadingVH.itemRowBinding.loadmoreErrorlayout.visibility = View.GONE
                loadingVH.itemRowBinding.loadmoreProgress.visibility = View.VISIBLE
            }

            // Both the retry button and the whole error layout first switch the footer back to its
            // spinner, then ask HomeActivity to fetch the next page again.
            loadingVH.itemRowBinding.loadmoreRetry.setOnClickListener {
                showRetry(
                    false,
                    ""
                )
                retryPageLoad()
            }

            loadingVH.itemRowBinding.loadmoreErrorlayout.setOnClickListener {
                showRetry(
                    false,
                    ""
                )
                retryPageLoad()
            }
        }
    }

    override fun getItemCount(): Int {
        return if (items.size > 0) items.size else 0
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The footer type is returned only for the last position while isLoadingAdded is set,
            // even when the list holds only the footer.
            position == items.size - 1 && isLoadingAdded -> loading
            position == 0 -> item
            else -> item
        }
    }

    override fun retryPageLoad() {
        mActivity.loadNextPage()
    }

    /**
     * Flips the footer between error and spinner and schedules a rebind of the last position; that
     * rebind runs after this method returns, so the errorMsg stored below is the text that gets
     * shown.
     */
    fun showRetry(
        show: Boolean,
        errorMsg: String
    ) {
        retryPageLoad = show
        notifyItemChanged(items.size - 1)
        this.errorMsg = errorMsg
    }

    fun addAll(posts: List<PostResponsev2Item>) {
        for (post in posts) {
            add(post)
        }
    }

    fun add(post: PostResponsev2Item) {
        items.add(post)
        // Each post is announced as its own insertion, so addAll of 10 posts onto 5 existing rows
        // inserts at positions 5 through 14.
        notifyItemInserted(items.size - 1)
    }

    fun remove(post: PostResponsev2Item) {
        // Matches by equals and removes only the first match; a post that is not in the list is
        // ignored.
        val position = items.indexOf(post)
        if (position > -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        // Removes from the front one row at a time, notifying each removal, until itemCount
        // reaches zero.
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    fun getItem(position: Int): PostResponsev2Item {
        return items[position]
    }

    fun addLoadingFooter() {
        // Set before add so that when the new last row is bound, getItemViewType already reports
        // it as the footer; with 10 posts the placeholder lands at index 10 and position 10 gets
        // view type 1.
        isLoadingAdded = true
        add(PostResponsev2Item())
    }

    fun removeLoadingFooter() {
        // Drops whatever entry is last, so call it only while the footer is present and the list
        // is non-empty.
        isLoadingAdded = false
        val position = items.size - 1
        val result: PostResponsev2Item? = items[position]

        if (result != null) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    inline fun <reified T> List<T>.toArrayList() = ArrayList(this)

    class MyViewHolder(binding: ItemPostBinding, mActivity: Context) :
        RecyclerView.ViewHolder(binding.root) {
        var itemRowBinding: ItemPostBinding = binding
        var mActivity: Context = mActivity

        // Pushes the post into the layout's model variable and runs the binding at once, so the
        // generated bindings are applied before tvDate is overwritten below.
        fun bind(post: PostResponsev2Item?) {
            itemRowBinding.setVariable(BR.model, post)
            itemRowBinding.executePendingBindings()

            // Requires post and its date to be non-null; the date is reparsed from yyyy-MM-dd
            // HH:mm into a 12-hour time followed by day, short month name and year.
            itemRowBinding.tvDate.text = CommonUtills.getFormattedDate(
                post!!.date!!,
                "yyyy-MM-dd HH:mm",
                "hh:mm a dd MMM yyyy"
            )

            itemRowBinding.itemLayout.setOnClickListener {
                // Opens AllAnsActivity for this post, passing its question text, id, author id and
                // subject under the AppConstant keys.
                val intent = Intent(mActivity, AllAnsActivity::class.java)
                intent.putExtra(AppConstant.QUESTION, post.quens)
                intent.putExtra(AppConstant.QUESTION_ID, post.id)
                intent.putExtra(AppConstant.USER_ID, post.user_id)
                intent.putExtra(AppConstant.ANSWER, post.subject)
                mActivity.startActivity(intent)
            }
        }
    }

    fun onClick(item: PostResponsev2Item) {}


    class LoadingVH(binding: ItemLoadingBinding) : RecyclerView.ViewHolder(binding.root) {
        var itemRowBinding: ItemLoadingBinding = binding
    }
}
