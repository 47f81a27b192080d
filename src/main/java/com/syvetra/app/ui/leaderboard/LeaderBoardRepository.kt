/*
 * Supplies leaderboard data as LiveData: the Api service is built once in init from ApiService,
 * and each getLeaderBoard call wraps api.getLeaderBoard(type, userId) in a fresh RequestHandler
 * whose create() gives the Retrofit Call and whose apply() returns the MutableLiveData of
 * DataModel.
 */
package com.syvetra.app.ui.leaderboard

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syvetra.app.apiutills.ApiService
import com.syvetra.app.apiutills.DataModel
import com.syvetra.app.apiutills.RequestHandler
import com.syvetra.app.apiutills.datamodel.leaderboard.LeaderBoardResponse
import com.syvetra.app.network.Api
import retrofit2.Call

class LeaderBoardRepository(
    val application: Application
) {
    val api: Api

    init {
        api = ApiService(application).provideService()
    }

    fun getLeaderBoard(
        type: String,
        userId: String
    ): MutableLiveData<DataModel<LeaderBoardResponse>> {
        return object : RequestHandler<LeaderBoardResponse>(application) {
            override fun create(): Call<LeaderBoardResponse> {
                return api.getLeaderBoard(
                    type,
                    userId
                )
            }
        }.apply()
    }
}
