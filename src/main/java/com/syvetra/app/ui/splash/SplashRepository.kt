/*
 * Supplies leaderboard data to SplashVM. Each getLeaderBoard call builds a RequestHandler whose
 * create() issues the API call with the given type and user id, and returns whatever apply()
 * yields.
 */
package com.syvetra.app.ui.splash

import android.app.Application

import com.syvetra.app.apiutills.ApiService
import com.syvetra.app.apiutills.RequestHandler
import com.syvetra.app.apiutills.datamodel.leaderboard.LeaderBoardResponse
import com.syvetra.app.network.Api

import retrofit2.Call

class SplashRepository(val application: Application) {
    val api: Api = ApiService(application).provideService()

    /**
     * A new handler and request are built on every call; SplashVM adds the returned value as a
     * LiveData source.
     */
    fun getLeaderBoard(
        type: String,
        userId: String
    ) = object :
        RequestHandler<LeaderBoardResponse>(application) {
        override fun create(): Call<LeaderBoardResponse> {
            return api.getLeaderBoard(
                type,
                userId
            )
        }
    }.apply()
}
