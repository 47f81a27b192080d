/*
 * Builds the Retrofit client behind the Api interface from four parts: the base URL from Constant,
 * an OkHttp client made from the context, Gson to map request and response bodies, and an RxJava2
 * call adapter so Api methods may return RxJava types.
 */
package com.syvetra.app.apiutills

import android.content.Context
import com.syvetra.app.Constant
import com.syvetra.app.network.Api
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ApiService(private val mContext: Context) {
   private fun provideRestAdapter(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Constant.BASE_URL)
            .client(OKHttp.ClientFactory.getOkHttpClient(mContext, true))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    }

    /**
     * Each call builds a new Retrofit instance before creating the service.
     */
    fun provideService(): Api {
        return provideRestAdapter().create(Api::class.java)
    }
}
