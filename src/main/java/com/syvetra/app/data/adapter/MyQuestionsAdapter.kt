/*
 * Shows the user's questions in a RecyclerView, one page at a time, with a footer row that shows a
 * spinner or a retry message while the next page loads. Each page arrives through addAll.
 * addLoadingFooter appends an empty MyQuestionsModelItem as a placeholder, so getItemCount counts
 * it and removeLoadingFooter expects to find it last. showRetry switches the footer between
 * spinner and error, and tapping the error asks the activity for the next page. Tapping a question
 * row opens AllAnsActivity for that question.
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
import com.syvetra.app.data.model.myQuestionsModelv2.MyQuestionsModelItem
import com.syvetra.app.databinding.ItemLoadingBinding
import com.syvetra.app.databinding.ItemMyQuestionBinding
import com.syvetra.app.ui.AllAnsActivity
import com.syvetra.app.ui.myQuestions.MyQuestionsActivity
import com.syvetra.app.util.AppConstant

/**
 * The user's own questions, page by page, with the loading footer of PostAdapterPagination.
 */
class MyQuestionsAdapter(private var mActivity: MyQuestionsActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), PaginationAdapterCallback {
    /**
     * The view-type codes are loading (1) for the footer and item (0, below) for question rows;
     * create and bind both compare against item only.
     */
    private val loading = 1
    /**
     * True while the footer shows its error area instead of the spinner; only showRetry sets it.
     */
    private var retryPageLoad = false
    /**
     * True while the last element of items is the placeholder added by addLoadingFooter;
     * getItemViewType relies on it.
     */
    private var isLoadingAdded = false
    private var errorMsg: String? = ""
    private var items: MutableList<MyQuestionsModelItem> = ArrayList()
    private var item = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than item, in practice loading, gets the footer holder from
        // PostAdapterPagination.
        return if (viewType == item) {
            MyViewHolder(DataBindingUtil.inflate(inflater, R.layout.item_my_question, parent, false), mActivity)
        } else {
            PostAdapterPagination.LoadingVH(DataBindingUtil.inflate(inflater, R.layout.item_loading, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == item) {
            (holder as MyViewHolder).bind(items[position])
        } else {
            val footer = (holder as PostAdapterPagination.LoadingVH).itemRowBinding
            if (retryPageLoad) {
                footer.loadmoreErrorlayout.visibility = View.VISIBLE
                footer.loadmoreProgress.visibility = View.GONE
                // Shows the text last passed to showRetry; the string resource is used only when
                // errorMsg is null.
                footer.loadmoreErrortxt.text = errorMsg ?: mActivity.getString(R.string.error_msg_unknown)
            } else {
                footer.loadmoreErrorlayout.visibility = View.GONE
                footer.loadmoreProgress.visibility = View.VISIBLE
            }
            // The retry button and the whole error area act the same way: the footer goes back to
            // the spinner, then the activity loads the next page again.
            footer.loadmoreRetry.setOnClickListener {
                showRetry(false, "")
                retryPageLoad()
            }
            footer.loadmoreErrorlayout.setOnClickListener {
                showRetry(false, "")
                retryPageLoad()
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Only the last row can be the footer, and only after addLoadingFooter. For example, three
        // questions plus the footer give a size of 4, so position 3 is loading and positions 0 to
        // 2 are item. Position 0 always maps to item, so a footer that is the only row is bound as
        // an empty question row.
        return if (position == items.size - 1 && isLoadingAdded && position != 0) loading else item
    }

    override fun retryPageLoad() {
        mActivity.loadNextPage()
    }

    /**
     * Refreshes the last row, which is expected to be the footer, so its next bind reads the new
     * retry state.
     */
    fun showRetry(show: Boolean, errorMsg: String) {
        retryPageLoad = show
        notifyItemChanged(items.size - 1)
        this.errorMsg = errorMsg
    }

    /**
     * Each question gets its own insert notification, so a page of 10 makes 10 calls. Questions
     * are appended after whatever is last, so the footer has to be removed before a page is added
     * if it is to stay the last row.
     */
    fun addAll(questions: List<MyQuestionsModelItem>) {
        for (question in questions) {
            add(question)
        }
    }

    fun add(question: MyQuestionsModelItem) {
        items.add(question)
        notifyItemInserted(items.size - 1)
    }

    fun addLoadingFooter() {
        isLoadingAdded = true
        add(MyQuestionsModelItem())
    }

    /**
     * Removes whatever is last, on the assumption that it is the placeholder; on an empty list
     * removeAt(-1) throws.
     */
    fun removeLoadingFooter() {
        isLoadingAdded = false
        val position = items.size - 1
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    class MyViewHolder(private val itemRowBinding: ItemMyQuestionBinding, private val mActivity: Context) :
        RecyclerView.ViewHolder(itemRowBinding.root) {

        /**
         * executePendingBindings applies BR.model at once rather than on the next frame, so the
         * row is filled before it is drawn.
         */
        fun bind(question: MyQuestionsModelItem) {
            itemRowBinding.setVariable(BR.model, question)
            itemRowBinding.executePendingBindings()

            itemRowBinding.itemLayout.setOnClickListener {
                // Passes the question text, its id, its author's user_id and its subject, the last
                // under the ANSWER key.
                val intent = Intent(mActivity, AllAnsActivity::class.java)
                intent.putExtra(AppConstant.QUESTION, question.quens)
                intent.putExtra(AppConstant.QUESTION_ID, question.id)
                intent.putExtra(AppConstant.USER_ID, question.user_id)
                intent.putExtra(AppConstant.ANSWER, question.subject)
                mActivity.startActivity(intent)
            }
        }
    }
}
