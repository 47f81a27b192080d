/*
 * Holds one question record, with its answers nested as a list of An entries.
 */
package com.syvetra.app.data.model.postResponsev3

data class PostResponsev3Item(
    val ans: List<An>,
    val class_t: String,
    val date: String,
    val id: String,
    val quens: String,
    val status: String,
    val subject: String,
    val user_email: String,
    val user_id: String,
    val user_name: String
)
