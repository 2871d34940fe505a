/*
 * Loads a fair's details through fairListingRepo and keeps the returned LiveData. The repository's
 * subscriptions are disposed when the view model is cleared.
 */
package com.lanvonex.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.dashboard.FairListingRepository
import com.lanvonex.models.FairDetail
import io.reactivex.disposables.CompositeDisposable

class FairDetailViewModel(private val fairListingRepo: FairListingRepository, application: Application) :AndroidViewModel(application) {


    lateinit var fairDetailObservable: LiveData<FairDetail>
    val compositeDisposable = CompositeDisposable()


    fun getFairDetailObservable( fairId: String = ""): LiveData<FairDetail> {

        // fairId defaults to an empty string. Each call replaces fairDetailObservable and shares
        // one disposable across all requests.
        fairDetailObservable =  fairListingRepo.fairDetail(fairId,compositeDisposable)
        return fairDetailObservable

    }

    override fun onCleared() {
       compositeDisposable.dispose()
        super.onCleared()
    }
}
