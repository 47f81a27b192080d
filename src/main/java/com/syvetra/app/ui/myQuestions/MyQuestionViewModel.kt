/*
 * Gives the UI two separate result streams for the question list: one for the first page and one
 * for later pages. Each request method passes its own private MutableLiveData to the shared
 * repository's loadPage, so observers can tell an initial load from a following page.
 */
package com.syvetra.app.ui.myQuestions

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class MyQuestionViewModel(application: Application) : AndroidViewModel(application) {
    private var myQuestionRepository: MyQuestionRepository?
    private var _postFirstResponse: MutableLiveData<Any?>
    private var _postNextResponse: MutableLiveData<Any?>
    /**
     * Emissions are a response model, the string "error" or a Throwable, so observers must check
     * the type.
     */
    val postFirstResponse: LiveData<Any?>
        get() = _postFirstResponse
    val postNextResponse: LiveData<Any?>
        get() = _postNextResponse

    init {
        myQuestionRepository = MyQuestionRepository.getInstance(application)
        _postFirstResponse = MutableLiveData()
        _postNextResponse = MutableLiveData()
    }

    fun requestFirstPagePosts(page: Int, userId: String) {
        myQuestionRepository!!.loadPage(_postFirstResponse, page, userId)
    }

    fun requestNextPagePosts(page: Int, userId: String) {
        myQuestionRepository!!.loadPage(_postNextResponse, page, userId)
    }
}
