/*
 * Callback invoked with a single string when a dialog's continue action fires.
 */
package com.syvetra.app.util

interface DialogClickListener {
    fun onClickContinue(ans:String)
}
