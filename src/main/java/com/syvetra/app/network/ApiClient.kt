package com.syvetra.app.network

import android.app.Application
import com.syvetra.app.apiutills.ApiService

object ApiClient {

    private var api: Api? = null

    @JvmStatic
    fun init(app: Application) {
        if (api == null) api = ApiService(app).provideService()
    }

    @JvmStatic
    fun getInstance(): Api = api!!
}
