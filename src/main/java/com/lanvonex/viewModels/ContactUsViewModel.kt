/*
 * Passes dashboard loading and the app-usefulness vote to dashboardRepo. Each returned LiveData is
 * stored in a field before it is returned.
 */
package com.lanvonex.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.dashboard.ApiRepository
import com.lanvonex.models.BaseResponse

class ContactUsViewModel(val dashboardRepo: ApiRepository, application: Application) :AndroidViewModel(application) {

    lateinit var dashboardDataStatus: LiveData<Boolean>
    lateinit var likeStatus : LiveData<BaseResponse>

    fun getDashboardDataObservable(): LiveData<Boolean> {

        dashboardDataStatus = dashboardRepo.loadDashboard()
        return dashboardDataStatus

    }

    /**
     * appUseful defaults to "1". Each call replaces likeStatus with the LiveData from a fresh
     * sendAppUseful call.
     */
    fun getLikeDislikeObservable(appUseful: String = "1"): LiveData<BaseResponse> {


        likeStatus = dashboardRepo.sendAppUseful(appUseful)

        return likeStatus
    }
}
