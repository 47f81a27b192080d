/*
 * Fetches one page of posts for a subject through the shared Api client and posts the outcome into
 * a LiveData that the caller supplies. getInstance creates a single instance on first use, and its
 * init block sets up ApiClient with the Application before taking its Api. loadPage enqueues the
 * call asynchronously. The LiveData then receives the parsed body, the string "error" for a
 * non-success status, or the Throwable on failure.
 */
package com.syvetra.app.ui.topics

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syvetra.app.data.model.postResponsev2.PostResponsev2
import com.syvetra.app.network.Api
import com.syvetra.app.network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TopicRepository private constructor(app: Application) {

    private var instanceApi: Api

    companion object {
        /**
         * Lives for the whole process, so only the first Application passed to getInstance is
         * used.
         */
        private var topicRepository: TopicRepository?=null

        // Shared single instance
        @Synchronized
        fun getInstance(app: Application):TopicRepository{
            if(topicRepository==null){
                topicRepository= TopicRepository(app)
            }
            return topicRepository!!
        }
    }

    init {
        ApiClient.init(app)
        instanceApi= ApiClient.getInstance()
    }
    fun loadPage(
        postResponse: MutableLiveData<Any>,
        page: Int,
        subject: String
    ) {
        instanceApi.getPostsBySubject(
            page.toString(),subject
        ).enqueue(object : Callback<PostResponsev2> {

            override fun onResponse(
                call: Call<PostResponsev2>,
                response: Response<PostResponsev2>
            ) {
                // A successful status can still carry a null body, which is posted as null.
                if (response.isSuccessful) {
                    //Handle backend result
                    postResponse.setValue(response.body())

                } else {
                    postResponse.setValue("error")
                }
            }

            override fun onFailure(call: Call<PostResponsev2>, t: Throwable) {
                postResponse.setValue(t)
            }
        })

    }
}
