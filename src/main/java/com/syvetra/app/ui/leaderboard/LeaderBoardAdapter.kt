/*
 * Feeds LeaderBoardItem rows to a RecyclerView through BaseRecyclerAdapter, inflating a
 * data-binding layout per view type and binding each item into it. Context and AppPreference are
 * captured when a holder is created, so bind relies on onCreateViewHolder having run first; they
 * serve to highlight the signed-in user's row.
 */
package com.syvetra.app.ui.leaderboard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syvetra.app.R
import com.syvetra.app.apiutills.datamodel.leaderboard.LeaderBoardItem
import com.syvetra.app.data.model.homescreen.Subjects
import com.syvetra.app.databinding.VhLeaderBoardItemsBinding
import com.syvetra.app.util.BaseRecyclerAdapter
import com.syvetra.app.util.sharedpreference.AppPreference
import java.util.ArrayList

class LeaderBoardAdapter : BaseRecyclerAdapter<LeaderBoardItem, ViewDataBinding>() {

    var viewLayout: Int = 0
    var context: Context? = null
    var preference: AppPreference? = null
    private var ITEM = 0

    private val LOADING = 1


    private var isLoadingAdded = false

    var bundle = Bundle()

    var isSelected = false

    var selectedItemList = ArrayList<Subjects>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        context = parent.context
        preference = AppPreference(context!!)
        // View type 0 gets the leaderboard row; every other type falls back to the loading layout,
        // and viewLayout records the choice for getLayout.
        var layout = R.layout.vh_items_loading
        when (viewType) {
            ITEM -> layout = R.layout.vh_leader_board_items
            LOADING -> layout = R.layout.vh_items_loading
        }
        viewLayout = layout

        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false)

        return BaseViewHolder(binding!!)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        bind(holder, item)

    }

    override fun getLayout(): Int {
        return viewLayout
    }

    /**
     * The cast needs a holder inflated from vh_leader_board_items.
     */
    private fun bind(holder: BaseViewHolder<ViewDataBinding>, data: LeaderBoardItem) {
        val binding = (holder.binding as VhLeaderBoardItemsBinding).apply {
            this.data = data
        }

        // Highlight the row of the signed-in user
        if (data.userId == preference!!.userDetails!!.id) {
            // Clearing the background in the else branch matters because recycled holders would
            // otherwise keep the grey highlight from an earlier user row.
            binding.rlPoints.setBackgroundColor(context!!.resources.getColor(R.color.grey_200))
        } else binding.rlPoints.background = null

    }
}
