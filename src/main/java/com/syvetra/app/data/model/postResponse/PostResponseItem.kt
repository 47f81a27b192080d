/*
 * Holds one post record as thirteen string fields, all declared non-null, covering question,
 * answer, image, subject, class and user details.
 */
package com.syvetra.app.data.model.postResponse

data class PostResponseItem(
    val ans: String,
    val date: String,
    val id: String,
    val image: String,
    val institutionname: String,
    val post_id: String,
    val post_user_id: String,
    val quens: String,
    val subject: String,
    val user_email: String,
    val user_id: String,
    val user_name: String,
    val class_t:String
)
