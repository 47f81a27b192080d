/*
 * The current user's own point total, held as a nullable string.
 */
package com.syvetra.app.apiutills.datamodel.leaderboard

data class UserPoints(
    val points: String? = null
)
