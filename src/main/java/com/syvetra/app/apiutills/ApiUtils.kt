/*
 * Creates the Api service once, when the object is constructed.
 */
package com.syvetra.app.apiutills

import android.app.Application
import com.syvetra.app.network.Api

open class ApiUtils(var application: Application
) {


    var api: Api = ApiService(application).provideService()

}
