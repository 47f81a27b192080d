/*
 * Fetches announcements by giving the api's announcement call to a RequestHandler, whose apply()
 * result is the LiveData that carries the wrapped response to callers such as AnnouncementVM.
 */
package com.syvetra.app.ui.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.syvetra.app.apiutills.ApiUtils
import com.syvetra.app.apiutills.DataModel
import com.syvetra.app.apiutills.RequestHandler
import com.syvetra.app.data.model.announcements.AnnouncementResponse
import retrofit2.Call

class AnnouncementRepository(application: Application) : ApiUtils(application) {

    /**
     * Each call builds a fresh handler around the same api property.
     */
    fun announcement(): MutableLiveData<DataModel<AnnouncementResponse>> {
        return (object : RequestHandler<AnnouncementResponse>(application) {

            override fun create(): Call<AnnouncementResponse> {
                return api.announcement
            }

        }).apply()
    }

}
