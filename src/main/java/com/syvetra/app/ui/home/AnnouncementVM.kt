/*
 * Passes announcement results to the UI through one MediatorLiveData. getAnnouncement subscribes
 * it to the repository's LiveData and forwards every emitted DataModel, while observeAnnouncement
 * hands out the read-only view.
 */
package com.syvetra.app.ui.home

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.syvetra.app.apiutills.DataModel
import com.syvetra.app.data.model.announcements.AnnouncementResponse

class AnnouncementVM(application: Application) : AndroidViewModel(application) {


    private val announcementLiveData = MediatorLiveData<DataModel<AnnouncementResponse>>()
    val repo=AnnouncementRepository(application);

    fun observeAnnouncement() = announcementLiveData as LiveData<DataModel<AnnouncementResponse>>

    fun getAnnouncement() {
        // Each call registers another source. The mediator listens to its sources only while it
        // has an active observer of its own.
        announcementLiveData.addSource(
            repo.announcement(),
            object : Observer<DataModel<AnnouncementResponse>> {
                override fun onChanged(resource: DataModel<AnnouncementResponse>) {
                    announcementLiveData.postValue(resource)
                }
            })
    }


}
