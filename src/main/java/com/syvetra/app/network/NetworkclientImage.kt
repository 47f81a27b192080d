package com.syvetra.app.network

import retrofit2.Retrofit

/**
 * The image upload goes to the same backend as every other call.
 */
object NetworkclientImage {

    @JvmStatic
    fun getRetrofitClient(): Retrofit = NetworkClient.getRetrofitClient()
}
