package com.syvetra.app.dialog

import android.app.ProgressDialog
import android.content.Context

/**
 * The progress dialog shown while a request is on its way.
 */
@Suppress("DEPRECATION")
class LoadingDialog(context: Context) : ProgressDialog(context) {

    init {
        setMessage("Please wait...")
        setCancelable(false)
    }
}
