/*
 * Turns a JSON search filter into a paged listing of fair data exposed as LiveData. Each filter
 * passed to showSearchResults goes to the repository, which builds a new Listing, and switchMap
 * keeps items, networkState and refreshState following only the latest one. refresh and retry act
 * on that current listing, and one CompositeDisposable is shared by every listing and cleared with
 * the view model.
 */
package com.lanvonex.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.dashboard.FairListingRepository
import com.lanvonex.models.FairData
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor
import org.json.JSONObject

class FairListingViewModel(private val fairListingRepo: FairListingRepository,
                           private val executor: Executor, application: Application): AndroidViewModel(application) {

    private var compositeDisposable = CompositeDisposable()
    private val searchFilter= MutableLiveData<JSONObject>()

    /**
     * map runs only while items, networkState or refreshState is observed, and each new filter
     * value creates a fresh Listing.
     */
    private val itemResult: LiveData<Listing<FairData>> = Transformations.map(searchFilter) {
        fairListingRepo.fairListing(
            fairListingRepo,
            compositeDisposable,
            it,
            executor
        )
    }

    val items =
        Transformations.switchMap(itemResult) { it.pagedList }
    val networkState = Transformations.switchMap(itemResult) { it.networkState }
    val refreshState = Transformations.switchMap(itemResult) { it.refreshState }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun showSearchResults(searchFilter: JSONObject): Boolean {
        this.searchFilter.value = searchFilter
        return true
    }

    fun refresh() {
        // The value stays null until a filter has been set and an exposed LiveData is observed, so
        // until then the call is skipped.
        itemResult.value?.refresh?.invoke()
    }

    fun retry() {
        itemResult.value?.retry?.invoke()
    }
}
