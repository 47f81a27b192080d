/*
 * Declares a single no-argument callback, retryPageLoad, for implementers to supply.
 */
package com.syvetra.app.data.interfaceies

interface PaginationAdapterCallback {
    fun retryPageLoad()
}
