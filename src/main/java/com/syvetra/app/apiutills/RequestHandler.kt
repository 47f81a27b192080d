/*
 * Turns a subclass's Retrofit Call into a LiveData of DataModel states. It first stores a loading
 * value, then enqueues the call, and the callback replaces that value with success or error.
 */
package com.syvetra.app.apiutills

import android.app.Application
import androidx.lifecycle.MutableLiveData
import retrofit2.Call

public abstract class RequestHandler<T>(val application:Application) {

    fun apply() : MutableLiveData<DataModel<T>>{
        val liveData : MutableLiveData<DataModel<T>> = MutableLiveData()

        // Observers see LOADING before the call is enqueued, so the returned LiveData already
        // holds a value.
        liveData.value = DataModel.loading(null)

        this.create().enqueue(object : ApiCallBack<T>(){
            override fun onFailed(throwable: Throwable?) {
                liveData.value = DataModel.error(throwable.toString(), 0)
            }
            override fun onSuccess(body: Any?) {
                liveData.value = DataModel.success(body as T?, "")
            }
            override fun onError(message: String?) {
                liveData.value = DataModel.error(message!!, 0)
            }
        })

        return liveData
    }

    abstract fun create() : Call<T>
}
