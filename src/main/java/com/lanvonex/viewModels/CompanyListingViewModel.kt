/*
 * Drives a paged company listing. Each filter given to showSearchResults makes companyListingRepo
 * build a new listing result, and items, networkState, refreshState and businessTypes switch to
 * that result. refresh and retry act on the current result. The shared disposable is disposed in
 * onCleared.
 */
package com.lanvonex.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.dashboard.ApiRepository
import app.dashboard.JsonConverter
import com.lanvonex.models.Category
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import java.util.concurrent.Executor

class CompanyListingViewModel(private val companyListingRepo: JsonConverter,
                              private val dashboardRepo : ApiRepository,
                              private val executor: Executor, application: Application) :AndroidViewModel(application) {


    private var compositeDisposable = CompositeDisposable()

    private val searchFilter = MutableLiveData<JSONObject>()
    /**
     * Read only when a new filter is mapped, so setTopPickUp must run before showSearchResults to
     * affect that listing. Nothing resets it to false.
     */
    private var isTopPick = false

    /**
     * Each new filter value builds a fresh listing result with the same disposable and executor.
     * The switchMaps below then drop the previous result's streams and follow the new one.
     */
    private val itemResult = Transformations.map(searchFilter) {
        companyListingRepo.companyListing(companyListingRepo, compositeDisposable, it, executor, isTopPick)
    }
    val items = Transformations.switchMap(itemResult) { it.pagedList }
    val networkState = Transformations.switchMap(itemResult) { it.networkState }
    val refreshState = Transformations.switchMap(itemResult) { it.refreshState }

    lateinit var subCategoriesObservable: LiveData<List<Category>>
    val businessTypes = Transformations.switchMap(itemResult) { it.extraDataList }

    val locationChangeFilterLD = MutableLiveData<Int>()

    fun getSubcategoriesObservable(catId: String = "1"): LiveData<List<Category>> {

        subCategoriesObservable = dashboardRepo.getSubCategories(catId)
        return subCategoriesObservable

    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun refresh() {
        // Does nothing until a filter has been set, because itemResult has no value before then.
        itemResult.value?.refresh?.invoke()
    }

    fun retry() {
        itemResult.value?.retry?.invoke()
    }

    fun setTopPickUp() {
        isTopPick = true
    }

    fun showSearchResults(searchFilter: JSONObject): Boolean {
        this.searchFilter.value = searchFilter
        return true
    }

}
