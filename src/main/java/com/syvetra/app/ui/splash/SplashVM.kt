/*
 * Exposes leaderboard results as LiveData. Callers set type and userId, call getLeaderBoard, and
 * observe through observeLeaderBoard; each request's LiveData becomes a source of one
 * MediatorLiveData that forwards its values.
 */
package com.syvetra.app.ui.splash

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.syvetra.app.apiutills.DataModel
import com.syvetra.app.apiutills.datamodel.leaderboard.LeaderBoardResponse

class SplashVM(application: Application) : AndroidViewModel(application) {
    val repo = SplashRepository(application)
    var leaderBoardLiveData = MediatorLiveData<DataModel<LeaderBoardResponse>>()
    var type: String = ""
    var userId: String = ""

    fun observeLeaderBoard(): LiveData<DataModel<LeaderBoardResponse>> {
        return leaderBoardLiveData
    }

    /**
     * Reads the current type and userId, both empty strings by default, so set them before
     * calling. Earlier sources are never removed and keep forwarding.
     */
    fun getLeaderBoard() {
        leaderBoardLiveData.addSource(
            repo.getLeaderBoard(
                type,
                userId
            )
        ) {
            // postValue hands the value to the main thread; if several values arrive in quick
            // succession, only the last may be delivered.
            leaderBoardLiveData.postValue(it)
        }
    }

}
