/*
 * The leaderboard reply is a status plus data holding the rows and userPoints, the only field
 * without a default.
 */
package com.syvetra.app.apiutills.datamodel.leaderboard

data class LeaderBoardResponse(
    val status: String? = null,
    val data: LeaderBoardData? = null
)

data class LeaderBoardData(
    val leaderBoard: List<LeaderBoardItem>? = null,
    val userPoints: UserPoints
)
