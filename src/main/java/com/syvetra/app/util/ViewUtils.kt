/*
 * Adds extension shortcuts for long toasts, progress bar visibility and a long snackbar whose Ok
 * action dismisses it, plus a plain toast function for Java callers.
 */
package com.syvetra.app.util

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast

import com.google.android.material.snackbar.Snackbar

fun Context.toast(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()

fun ProgressBar.show() {
    visibility = View.VISIBLE
}

fun ProgressBar.hide() {
    // GONE rather than INVISIBLE, so the bar frees its layout space.
    visibility = View.GONE
}

fun View.snackbar(message: String) {
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).also { snackbar ->
        snackbar.setAction("Ok") {
            snackbar.dismiss()
        }
    }.show()
}

@JvmName("toastIn")
fun toast(context: Context, message: String) = context.toast(message)
