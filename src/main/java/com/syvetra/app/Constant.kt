/*
 * Holds the environment flag and backend base URL for Retrofit.
 */
package com.syvetra.app

object Constant {

    val type = com.syvetra.app.Constant.Type.DEV
    const val BASE_URL = "http://backend.example/digitalTeacher/"
    enum class Type {
        DEV, PROD

    }

}
