/*
 * Fetches one page of a user's questions over the network and reports the outcome through a
 * LiveData the caller supplies. One shared instance is created lazily by getInstance. Building it
 * initializes ApiClient with the Application before the Api is taken from it.
 */
package com.syvetra.app.ui.myQuestions

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.syvetra.app.data.model.myQuestionsModelv2.MyQuestionsModel
import com.syvetra.app.network.Api
import com.syvetra.app.network.ApiClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyQuestionRepository private constructor(app: Application) {
    private var instanceApi: Api

    companion object {
        private var myQuestionRepository: MyQuestionRepository? = null

        /**
         * Synchronized so that concurrent first calls build only one instance. Later calls ignore
         * the Application they pass.
         */
        @Synchronized
        fun getInstance(app: Application): MyQuestionRepository? {
            if (myQuestionRepository == null) {
                myQuestionRepository = MyQuestionRepository(app)
            }

            return myQuestionRepository
        }
    }


    init {
        ApiClient.init(app)
        instanceApi = ApiClient.getInstance()
    }

    // Posts the response body, the string "error" on an unsuccessful response, or the Throwable on failure.
    fun loadPage(postResponse: MutableLiveData<Any?>, page: Int, userId: String) {
        // The page number is sent as a string, and the result arrives asynchronously in the
        // callback.
        instanceApi.getMyQuestionsv2(userId, "$page")
            .enqueue(object : Callback<MyQuestionsModel> {
                override fun onResponse(
                    call: Call<MyQuestionsModel>,
                    response: Response<MyQuestionsModel>
                ) {
                    if (response.isSuccessful) {
                        // setValue must run on the main thread. A successful response can still
                        // post a null body.
                        postResponse.value = response.body()
                    } else {
                        postResponse.value = "error"
                    }
                }

                override fun onFailure(call: Call<MyQuestionsModel>, t: Throwable) {
                    postResponse.value = t
                }

            })
    }
}
