/*
 * Hands out repository LiveData of Boolean for dashboard loading and login, and keeps the latest
 * of each in a lateinit field.
 */
package com.lanvonex.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.dashboard.ApiRepository

class SplashActViewModel(private val dashboardRepo: ApiRepository, application: Application): AndroidViewModel(application) {
    lateinit var dashboardDataStatus: LiveData<Boolean>
    lateinit var loginStatus: LiveData<Boolean>

    fun getDashboardDataObservable() : LiveData<Boolean>{
        // Each call replaces the field with a new repository LiveData; reading the field before
        // the first call throws.
        dashboardDataStatus = dashboardRepo.loadDashboard()
        return dashboardDataStatus
    }

    fun getLoginObservable() : LiveData<Boolean>{
        loginStatus = dashboardRepo.loginUser()
        return loginStatus
    }
}
