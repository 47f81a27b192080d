/*
 * A data class holding one record whose fields are all strings, including a date, a subject and
 * the user's id, name and email.
 */
package com.syvetra.app.data.model.quensModel

data class QuesResponseItem(
    val date: String,
    val id: String,
    val quens: String,
    val subject: String,
    val user_email: String,
    val user_id: String,
    val user_name: String
)
