/*
 * A data class holding one entry: string fields plus an integer count and a boolean force_update,
 * with start and end kept as plain strings rather than parsed times.
 */
package com.syvetra.app.data.model.splashDetails

data class SplashDetailsModelItem(
    val active: String,
    val body: String,
    val count: Int,
    val force_update: Boolean,
    val titel: String,
    val v_id: String,
    val start: String,
    val end: String
)
