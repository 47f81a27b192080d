/*
 * Shows a list of subjects with click callbacks. It is backed by its own items list, which add,
 * addAll, remove and clear change while sending the matching RecyclerView notifications. Subject
 * rows use OrdersVH and report clicks to the ItemClickListener passed in, and the loading row uses
 * LoadingVH. getItemViewType decides which holder onCreateViewHolder builds, and unknown view
 * types fall back to the loading row.
 */
package com.syvetra.app.ui.home

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.R
import com.syvetra.app.data.model.homescreen.Subjects
import com.syvetra.app.util.OnSingleClickListener
import java.util.ArrayList

class SubjectsAdapter(
    val context: Context,
    val listener: ItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Subjects>()
    private var isLoadingAdded = false
    private val ITEM = 0
    private val LOADING = 1
    var bundle = Bundle()
    val progressDialog = ProgressDialog(context)

    // Size of the list at construction time
    val itemSize = items.size


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        lateinit var holder: RecyclerView.ViewHolder

        if (viewType == ITEM) {
            val inflater = LayoutInflater.from(parent.context)
            holder = OrdersVH(
                inflater.inflate(
                    R.layout.vh_subject_items, parent, false
                )
            )
        } else if (viewType == LOADING) {
            val inflater = LayoutInflater.from(parent.context)
            holder = LoadingVH(
                inflater.inflate(
                    R.layout.vh_items_loading,
                    parent, false
                )
            )
        } else {
            val inflater = LayoutInflater.from(parent.context)
            holder = LoadingVH(
                inflater.inflate(
                    R.layout.vh_items_loading,
                    parent, false
                )
            )
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Only the last position can be the loading row, and only while isLoadingAdded is true. With 5
     * items that is position 4.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == items.size - 1 && isLoadingAdded) LOADING else ITEM
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OrdersVH -> {

                holder.bind(items[position])

                // The item is looked up by adapterPosition when tapped, not by the bound position,
                // so a row that has moved after removals still reports its current subject.
                holder.itemView.setOnClickListener(object : OnSingleClickListener() {
                    override fun onSingleClick(v: View) {
                        listener.onActionClicked(items[holder.adapterPosition])
                    }
                })

            }

            is LoadingVH -> {

                if (items.size > 0) {
                    holder.llProgressBar.visibility = View.VISIBLE
                } else {
                    holder.llProgressBar.visibility = View.GONE
                }

            }

            else -> {

            }

        }
    }

    /**
     * Shows the text when present and otherwise hides the view with GONE, so it takes no layout
     * space.
     */
    fun showIfNotNull(textView: TextView, text: String?) {
        if (text != null) {
            textView.setText(text)
            textView.setVisibility(View.VISIBLE)
        } else {
            textView.setVisibility(View.GONE)
        }
    }

    fun add(item: Subjects) {
        items.add(item)
        // The new item's index is the size minus one after adding, e.g. the fourth item is
        // inserted at 3.
        notifyItemInserted(items.size - 1)
    }

    /**
     * Sends one insertion notification per item rather than a single range notification.
     */
    fun addAll(newItems: ArrayList<Subjects>) {
        for (item in newItems) {
            add(item)
        }
    }

    /**
     * Removes the first entry equal to item. If item is absent, nothing changes and no
     * notification is sent.
     */
    fun remove(item: Subjects) {
        val position = items.indexOf(item)
        if (position > -1) {
            items.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Removes index 0 repeatedly, each time with its own removal notification, so three items give
     * three notifyItemRemoved(0) calls. remove finds the item with indexOf, so even with equal
     * duplicates it takes the first match, which is index 0.
     */
    fun clear() {
        while (itemCount > 0) {
            remove(getItem(0))
        }
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until items.size.
     */
    fun getItem(position: Int): Subjects {
        return items[position]
    }


    fun isEmpty(): Boolean {
        return itemCount == 0
    }


    interface ItemClickListener {
        fun onActionClicked(data: Subjects)
    }

}
