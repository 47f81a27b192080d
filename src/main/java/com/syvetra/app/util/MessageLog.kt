/*
 * Writes info-level log lines with " :" appended to the tag; a null msg throws.
 */
package com.syvetra.app.util

import android.util.Log

class MessageLog {

    companion object {

        fun setLogCat(tag: String, msg: String?) {
            val logTag = "$tag :"
            Log.i(logTag, msg!!)
        }
    }
}
