/*
 * Immutable answer record whose answer, post, user, subject and institution fields are all
 * non-null strings, and whose equality compares every field.
 */
package com.syvetra.app.data.model.ansModel

data class AnsModelItem(
    val ans: String,
    val date: String,
    val id: String,
    val image: String,
    val institutionname: String,
    val post_id: String,
    val post_user_id: String,
    val subject: String,
    val user_id: String,
    val type: String,
    val user_name: String
)
