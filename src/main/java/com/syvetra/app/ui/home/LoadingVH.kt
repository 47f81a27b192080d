/*
 * Holds the progress-bar row that SubjectsAdapter shows or hides depending on whether it has
 * items.
 */
package com.syvetra.app.ui.home

import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.syvetra.app.R

class LoadingVH(view: View) : RecyclerView.ViewHolder(view) {

    val llProgressBar: LinearLayout = view.findViewById(R.id.llProgressBar)

}
