/*
 * Pairs a user_id with its total, both kept as unparsed strings.
 */
package com.syvetra.app.data.model.total_count_response

data class CountResponseItem(
    val total: String,
    val user_id: String
)
