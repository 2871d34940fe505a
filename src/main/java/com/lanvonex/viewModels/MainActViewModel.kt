/*
 * Exposes two repository results as LiveData<Boolean>. Each getter asks the repository anew,
 * stores the returned LiveData in its lateinit field and returns it, so reading a field before its
 * getter has run throws.
 */
package com.lanvonex.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.dashboard.ApiRepository

class MainActViewModel(val dashboardRepo: ApiRepository, application: Application): AndroidViewModel(application) {

    lateinit var dashboardDataStatus : LiveData<Boolean>
    lateinit var loginStatus : LiveData<Boolean>

    fun getDashboardDataObservable() : LiveData<Boolean>{
        dashboardDataStatus = dashboardRepo.loadDashboard()
        return dashboardDataStatus
    }

    fun getLoginObservable() : LiveData<Boolean>{
        loginStatus = dashboardRepo.loginUser()
        return loginStatus
    }
}
