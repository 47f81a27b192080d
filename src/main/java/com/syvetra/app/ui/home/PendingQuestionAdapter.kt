/*
 * Renders pending questions through data binding and passes taps on the answer prompt to a
 * listener. onCreateViewHolder picks the question layout or the loading layout by view type,
 * stores the choice in viewLayout for getLayout, and wraps the inflated binding in a
 * BaseViewHolder. onBindViewHolder then binds the item at that position.
 */
package com.syvetra.app.ui.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syvetra.app.R
import com.syvetra.app.data.model.homescreen.Subjects
import com.syvetra.app.data.model.pendingquestions.PendingQuestionItem
import com.syvetra.app.databinding.VhPendingQuestionsItemsBinding
import com.syvetra.app.util.BaseRecyclerAdapter
import com.syvetra.app.util.sharedpreference.AppPreference
import java.util.ArrayList

class PendingQuestionAdapter() :
    BaseRecyclerAdapter<PendingQuestionItem, ViewDataBinding>() {
    var context: Context? = null
    private var isLoadingAdded = false
    private val ITEM = 0
    private val LOADING = 1
    var bundle = Bundle()
    var viewLayout: Int = 0
    var isSelected: Boolean = false
    var clickListener: RecyclerItemClickedListener<PendingQuestionItem>? = null
    var preference: AppPreference? = null
    var selectedItemList: ArrayList<Subjects> = ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : BaseRecyclerAdapter.BaseViewHolder<ViewDataBinding> {
        // Context and preference are replaced each time a holder is created, so they reflect the
        // most recent parent.
        context = parent.context
        preference = AppPreference(context!!)

        // Any view type other than ITEM or LOADING also gets the loading layout.
        viewLayout = if (viewType == ITEM) {
            R.layout.vh_pending_questions_items
        } else if (viewType == LOADING) {
            R.layout.vh_items_loading
        } else {
            R.layout.vh_items_loading
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            viewLayout, parent, false)
        return BaseRecyclerAdapter.BaseViewHolder(binding)
    }


    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        bind(holder, getItem(position))

    }

    override fun getLayout(): Int {
        return viewLayout
    }

    /**
     * Must be called before any answer tap, because the tap handler asserts that the listener is
     * non-null.
     */
    fun setOnAnswerClickListener(clickListener: RecyclerItemClickedListener<PendingQuestionItem>) {
        this.clickListener = clickListener
    }


    private fun bind(
        holder: BaseViewHolder<ViewDataBinding>,
        data: PendingQuestionItem
    ) {
        // The cast assumes the holder was inflated from the question layout.
        val binding = holder.binding as VhPendingQuestionsItemsBinding
        binding.data = data

        binding.tvPleaseAnswer.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {

                // adapterPosition is read at tap time, so it reflects any moves since the row was
                // bound.
                clickListener!!.onItemClicked(v, data, holder.adapterPosition)
            }
        })


    }

}
