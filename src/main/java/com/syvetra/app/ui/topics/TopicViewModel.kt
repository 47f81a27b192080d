/*
 * Fetches topic posts page by page: each request method passes its own private mutable holder to
 * the repository's loadPage, so first-page and next-page results reach screens through separate
 * read-only streams.
 */
package com.syvetra.app.ui.topics

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class TopicViewModel(application: Application) : AndroidViewModel(application) {



     private var topicRepository: TopicRepository = TopicRepository.getInstance(application)

    /**
     * Typed Any, so observers must cast whatever the repository posts here.
     */
    private val _postFirstResponse = MutableLiveData<Any>()
    private val _postNextResponse = MutableLiveData<Any>()

    fun requestFirstPagePosts(page: Int, subject: String) {
        topicRepository.loadPage(_postFirstResponse, page,subject)
    }

    fun requestNextPagePosts(page: Int, subject: String) {
        topicRepository.loadPage(_postNextResponse, page,subject)
    }

    val postFirstResponse: LiveData<Any>
        get() = _postFirstResponse

    val postNextResponse: LiveData<Any>
        get() = _postNextResponse

}
