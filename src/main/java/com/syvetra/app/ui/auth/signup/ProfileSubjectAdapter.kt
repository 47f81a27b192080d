/*
 * Shows Subjects as tappable rows that the user selects or deselects, collecting the chosen ones
 * in selectedItemList. onCreateViewHolder inflates a subject row or a loading row by view type,
 * and onBindViewHolder fetches the item and passes it to bind, which sets the name, the selection
 * background and the toggle click handler. Selection is kept both on each Subjects object and in
 * the list that getSelectedItems exposes.
 */
package com.syvetra.app.ui.auth.signup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.syvetra.app.R
import com.syvetra.app.data.model.homescreen.Subjects
import com.syvetra.app.databinding.VhProfileSubjectItemsBinding
import com.syvetra.app.util.BaseRecyclerAdapter

class ProfileSubjectAdapter : BaseRecyclerAdapter<Subjects, ViewDataBinding>() {

    private var ITEM = 0
    private val LOADING = 1
    private var isLoadingAdded = false
    var bundle: Bundle = Bundle()
    var context: Context? = null
    var viewLayout: Int = 0
    var isSelected : Boolean =false
    var selectedItemList = ArrayList<Subjects>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        context = parent.context
        // A viewType equal to ITEM (0) gets the subject row and any other value gets the loading
        // row; viewLayout is overwritten on every call, so getLayout reports the layout inflated
        // last.
        viewLayout = if (viewType == ITEM) {
            R.layout.vh_profile_subject_items
        } else {
            R.layout.vh_items_loading
        }
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), viewLayout, parent, false
        )
        return BaseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)

        bind(holder, item)

    }


    override fun getLayout(): Int = viewLayout

    interface ClickListener {
        fun onItemClicked(id: String)
    }

    fun getSelectedItems(): ArrayList<Subjects> {
        // Hands out the live list rather than a copy, so callers see later taps.
        return selectedItemList
    }
    private fun bind(holder: BaseViewHolder<ViewDataBinding>, subject: Subjects) {
        val binding = holder.binding as VhProfileSubjectItemsBinding
        binding.tvSubjectName.text = subject.name
        // Recycled holders can carry an earlier subject's background, so it is reset from
        // subject.isSelected on every bind.
        binding.tvSubjectName.setBackgroundResource(if (subject.isSelected) R.drawable.bg_rectangle_solid_gray_2 else R.drawable.bg_rectangle_solid_gray_1)

// Tapping toggles the subject's selection, its highlight and its presence in selectedItemList
holder.itemView.setOnClickListener(object :View.OnClickListener{
    override fun onClick(view: View?) {
        if (subject.isSelected == false){
            subject.isSelected =true
            binding.tvSubjectName.setBackgroundResource(R.drawable.bg_rectangle_solid_gray_2)

            selectedItemList.add(subject)

        }
        else{
            subject.isSelected =false
            binding.tvSubjectName.setBackgroundResource(R.drawable.bg_rectangle_solid_gray_1)

            // ArrayList.remove drops only the first element equal to subject.
            selectedItemList.remove(subject)
        }

    }

})

    }
}
