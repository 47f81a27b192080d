/*
 * Immutable pair of message and status strings, where equality compares both values.
 */
package com.syvetra.app.data.model

data class ImageResponseItem(
    val message: String,
    val status: String
)
