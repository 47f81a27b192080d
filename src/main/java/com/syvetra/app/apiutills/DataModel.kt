/*
 * Wraps a request outcome as a status, an optional payload and a message for observers.
 */
package com.syvetra.app.apiutills

class DataModel<T>(val status: Status, val response: T?, val message: String?, val isLogin : Boolean, val isNetwork : Boolean) {

    /**
     * Every factory sets isLogin and isNetwork to false, and error always leaves response null.
     */
    companion object{
        fun <T> loading(data:T?): DataModel<T> {
            return DataModel(Status.LOADING, data, null, false, false)
        }

        fun <T> success(data:T?, message:String?): DataModel<T> {
            return DataModel(Status.SUCCESS, data, message, false, false)
        }

        fun <T> error(message:String, errorCode : Int): DataModel<T> {
            return DataModel(Status.ERROR, null, message, false, false)
        }
    }

    enum class Status {
        SUCCESS,
        LOADING,
        ERROR
    }
}
