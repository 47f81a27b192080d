/*
 * Holds one status record as seven plain strings; ids, dates and status stay unparsed text.
 */
package com.syvetra.app.data.model.statusModel

data class ScholarshipSatusItem(
    val ans: String,
    val date: String,
    val id: String,
    val mobile: String,
    val name: String,
    val status: String,
    val user_id: String
)
