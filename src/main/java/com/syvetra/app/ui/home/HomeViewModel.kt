/*
 * Holds three LiveData streams for the home screen and fills them through the shared
 * HomeRepository, which writes a body, "error" or a Throwable into whichever stream it is given.
 */
package com.syvetra.app.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class HomeViewModel(application: Application) : AndroidViewModel(application) {

    private var homeRepository: HomeRepository = HomeRepository.getInstance(application)

    /**
     * Keeping first-page and next-page results in separate streams lets an observer handle a fresh
     * load apart from an appended page. Both come from the same loadPage request.
     */
    private val _postFirstResponse: MutableLiveData<Any> = MutableLiveData<Any>()
    private val _postNextResponse: MutableLiveData<Any> = MutableLiveData<Any>()
    private val announcementResponse: MutableLiveData<Any> = MutableLiveData<Any>()

    fun requestFirstPagePosts(page: Int) {
        homeRepository.loadPage(_postFirstResponse, page)
    }

    fun getPostFirstResponse(): LiveData<Any> {
        return _postFirstResponse
    }

    fun requestNextPagePosts(page: Int) {
        homeRepository.loadPage(_postNextResponse, page)
    }

    fun getPostNextResponse(): LiveData<Any> {
        return _postNextResponse
    }
    fun getAnnouncement() {
        homeRepository.getAnnouncement(announcementResponse)
    }
    fun getObserveAnnouncement(): LiveData<Any> {
        return announcementResponse
    }
}
