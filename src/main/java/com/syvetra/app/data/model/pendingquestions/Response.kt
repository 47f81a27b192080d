/*
 * Wraps a nullable list whose items may themselves be null.
 */
package com.syvetra.app.data.model.pendingquestions

data class Response(
    val response: List<ResponseItem?>? = null
)
