/*
 * Gives the UI a leaderboard result by copying every value the repository's LiveData emits into
 * one MediatorLiveData, which observers reach through observeLeaderBoard.
 */
package com.syvetra.app.ui.leaderboard

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.syvetra.app.apiutills.DataModel
import com.syvetra.app.apiutills.datamodel.leaderboard.LeaderBoardResponse

class LeaderBoardVM(application: Application) : AndroidViewModel(application) {
    /**
     * Both values go to the repository only when getLeaderBoard runs, so set them first.
     */
    var type = ""
    var userId = ""

    val repo: LeaderBoardRepository = LeaderBoardRepository(application)

    var leaderBoardLiveData =
        MediatorLiveData<DataModel<LeaderBoardResponse>>()

    fun observeLeaderBoard(): LiveData<DataModel<LeaderBoardResponse>> {
        return leaderBoardLiveData
    }

    fun getLeaderBoard() {
        // Each call adds another source.
        leaderBoardLiveData.addSource(
            repo.getLeaderBoard(type, userId)

        ) {
            leaderBoardLiveData.postValue(it)
        }
    }

}
