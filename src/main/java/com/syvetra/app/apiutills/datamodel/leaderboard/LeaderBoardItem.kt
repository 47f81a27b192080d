/*
 * One leaderboard row, with every field, points and position included, held as a nullable string.
 */
package com.syvetra.app.apiutills.datamodel.leaderboard

data class LeaderBoardItem(
    val userId: String? = null,
    val name: String? = null,
    val points: String? = null,
    val position: String? = null
)
