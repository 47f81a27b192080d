/*
 * Drives the post list on the topic screen: post rows bound from PostResponsev2Item data,
 * followed, while a page is loading, by one footer row that shows a progress bar or, after
 * showRetry(true, ...), an error message with a retry control. TopicActivityActivity appends
 * results with addAll and wraps each page request in addLoadingFooter and removeLoadingFooter. The
 * footer is stored as an empty PostResponsev2Item at the end of items, and the isLoadingAdded flag
 * is what tells getItemViewType to render that last entry as the footer, so the entry and the flag
 * have to change together. Retry taps reset the footer to its spinner and call back into the
 * activity's loadNextPage.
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
import com.syvetra.app.ui.topics.TopicActivityActivity
import com.syvetra.app.util.AppConstant

class TopicPostAdapter(private var mActivity: TopicActivityActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PaginationAdapterCallback {


    /**
     * View type 1 marks the footer; item holds 0, the view type of ordinary post rows.
     */
    private val loading = 1
    /**
     * Chooses which half of the footer is visible: the error layout when true, the progress bar
     * when false.
     */
    private var retryPageLoad = false
    private var isLoadingAdded = false
    /**
     * A null message shows the error_msg_unknown resource instead.
     */
    private var errorMsg: String? = ""
    private var items: MutableList<PostResponsev2Item> = ArrayList()
    private var item = 0


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // View type 0 inflates item_post; anything else inflates item_loading.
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
        // items is indexed for every position, the footer included, so the footer must have its
        // own entry in the list.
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

            // Both listeners clear the error state before calling retryPageLoad, so the footer
            // turns back into a spinner while the activity reloads the page.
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
            // Only the last position can be the footer, and only while isLoadingAdded is true,
            // even if the footer is the sole item.
            position == items.size - 1 && isLoadingAdded -> loading
            position == 0 -> item
            else -> item
        }
    }

    override fun retryPageLoad() {
        mActivity.loadNextPage()
    }

    fun showRetry(
        show: Boolean,
        errorMsg: String
    ) {
        // The last position is the footer whenever isLoadingAdded is true; the rebind this
        // triggers runs after the method returns, so the new errorMsg is the one displayed.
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
        // One notification per post; adding 3 posts to 4 existing rows inserts at positions 4, 5
        // and 6.
        notifyItemInserted(items.size - 1)
    }

    fun addLoadingFooter() {
        // The flag goes up before the placeholder is inserted, so its bind already sees the footer
        // view type.
        isLoadingAdded = true
        add(PostResponsev2Item())
    }

    fun removeLoadingFooter() {
        // Takes off the last entry whatever its type; call it only while the footer is present,
        // since an empty list has no last index.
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

        fun bind(post: PostResponsev2Item?) {
            // Sets the layout's model variable and flushes the bindings immediately, so a recycled
            // row shows this post before it is drawn.
            itemRowBinding.setVariable(BR.model, post)
            itemRowBinding.executePendingBindings()


            // The tap opens AllAnsActivity with the post's question, id, user_id and subject; post
            // must be non-null by the time of the tap.
            itemRowBinding.itemLayout.setOnClickListener {
                val intent = Intent(mActivity, AllAnsActivity::class.java)
                intent.putExtra(AppConstant.QUESTION, post!!.quens)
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
