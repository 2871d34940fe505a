/*
 * Loads a company profile through companyRepo and keeps the returned LiveData. The repository's
 * subscriptions are disposed when the view model is cleared.
 */
package com.lanvonex.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.dashboard.JsonConverter
import com.lanvonex.models.CompanyProfile
import io.reactivex.disposables.CompositeDisposable

class CompanyProfileViewModel(private val companyRepo: JsonConverter, application: Application) :AndroidViewModel(application) {


    lateinit var companyProfileObservable: LiveData<CompanyProfile>
    val compositeDisposable = CompositeDisposable()


    fun getCompanyProfileObservable( companyId: String = ""): LiveData<CompanyProfile> {

        // Each call replaces companyProfileObservable and hands the shared disposable to the
        // repository, which is disposed in onCleared.
        companyProfileObservable = companyRepo.companyProfile(companyId,compositeDisposable)
        return companyProfileObservable

    }

    override fun onCleared() {
       compositeDisposable.dispose()
        super.onCleared()
    }
}
