/*
 * Builds a new OkHttpClient on each call, with connect, read and write timeouts of 60 seconds
 * each; the caller decides whether OkHttp retries after a connection failure.
 */
package com.syvetra.app.apiutills

import android.content.Context
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

class OKHttp {

    object ClientFactory {

        fun getOkHttpClient(context: Context, retryOnConnectionFailure: Boolean): OkHttpClient {
            return OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .retryOnConnectionFailure(retryOnConnectionFailure)
                .build()
        }
    }
}
