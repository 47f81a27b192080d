/*
 * One pending question entry; every field is a nullable string defaulting to null.
 */
package com.syvetra.app.data.model.pendingquestions

data class ResponseItem(
    val date: String? = null,
    val question: String? = null,
    val userId: String? = null,
    val subject: String? = null,
    val quens: String? = null,
    val createdAt: String? = null,
    val id: String? = null,
    val status: String? = null
)
