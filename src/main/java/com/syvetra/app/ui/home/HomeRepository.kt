/*
 * Runs the home screen's post-page and announcement requests through one process-wide Api client
 * and reports each outcome by setting a MutableLiveData<Any> that the caller supplies. The value
 * is the parsed body on success, the string "error" on an unsuccessful HTTP status, or the
 * Throwable on a transport failure, so observers must branch on its type. getInstance creates the
 * repository once, and its init step prepares ApiClient before the client is fetched.
 */
package com.syvetra.app.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syvetra.app.data.model.announcements.AnnouncementResponse
import com.syvetra.app.data.model.postResponsev2.PostResponsev2
import com.syvetra.app.network.Api
import com.syvetra.app.network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeRepository private constructor(app: Application) {

    private var instanceApi: Api

    companion object {
        private var homeRepository: HomeRepository? = null

        /**
         * Synchronized so that concurrent first calls build only one instance; the Application
         * passed on the first call is the one that is used from then on.
         */
        @Synchronized
        fun getInstance(app: Application): HomeRepository {
            if (homeRepository == null) {
                homeRepository = HomeRepository(app)
            }

            return homeRepository!!
        }
    }

    init {
        ApiClient.init(app)
        instanceApi = ApiClient.getInstance()
    }

    fun loadPage(postResponse: MutableLiveData<Any>, page: Int) {

        // The page number is sent as its decimal string, e.g. page 3 becomes "3".
        val call: Call<PostResponsev2> = instanceApi.getPosts(
            page.toString()
        )

        call.enqueue(object : Callback<PostResponsev2> {
            override fun onResponse(
                call: Call<PostResponsev2>,
                response: Response<PostResponsev2>
            ) {
                if (response.isSuccessful()) {
                    // body() can be null even on a successful response, and then observers receive
                    // null.
                    postResponse.value = response.body()
                } else {
                    postResponse.value = "error"
                }
            }

            override fun onFailure(call: Call<PostResponsev2>, t: Throwable) {

                postResponse.value = t
            }


        })
    }

    fun getAnnouncement(announcementResponse: MutableLiveData<Any>) {

        val call: Call<AnnouncementResponse> = instanceApi.announcement

        call.enqueue(object : Callback<AnnouncementResponse> {
            override fun onResponse(
                call: Call<AnnouncementResponse>,
                response: Response<AnnouncementResponse>
            ) {
                if (response.isSuccessful()) {
                    announcementResponse.value = response.body()
                } else {
                    announcementResponse.value = "error"
                }
            }

            override fun onFailure(call: Call<AnnouncementResponse>, t: Throwable) {

                announcementResponse.value = t
            }


        })
    }



}
