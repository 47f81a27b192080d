/*
 * Holds one subject row for SubjectsAdapter. bind writes the subject's name into its text view,
 * and the adapter attaches the click handling.
 */
package com.syvetra.app.ui.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.data.model.homescreen.Subjects
import com.syvetra.app.R

class OrdersVH(val view: View) : RecyclerView.ViewHolder(view) {
    val tvSubjectName: TextView = view.findViewById(R.id.tvSubjectName)

    fun bind(data: Subjects) {
        tvSubjectName.text = data.name
    }
}
