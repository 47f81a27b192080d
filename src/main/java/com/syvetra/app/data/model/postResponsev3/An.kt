/*
 * Holds one answer as plain strings, tied to its post by post_id and post_user_id.
 */
package com.syvetra.app.data.model.postResponsev3

data class An(
    val ans: String,
    val date: String,
    val id: String,
    val image: String,
    val institutionname: String,
    val post_id: String,
    val post_user_id: String,
    val subject: String,
    val user_id: String,
    val user_name: String
)
