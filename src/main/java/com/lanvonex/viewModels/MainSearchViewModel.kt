/*
 * Runs a paged company search from a text filter and looks up locations for it. showSearchResults
 * pushes the filter, map builds a new Listing for each value through the repository, and switchMap
 * exposes the current listing's pages, network and refresh states, and its extra data as business
 * types. The location getters call the repository directly, store the result in a lateinit field
 * and return it. One CompositeDisposable is handed to every listing and is cleared when the view
 * model is cleared.
 */
package com.lanvonex.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import app.dashboard.RequestMapper
import com.lanvonex.models.CompanySearch
import com.lanvonex.models.Country
import com.lanvonex.models.LocationSearch
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor

class MainSearchViewModel(private val searchCompanyRepo: RequestMapper,
                          private val executor: Executor, application: Application): AndroidViewModel(application) {

    private var compositeDisposable = CompositeDisposable()
    private val searchFilter= MutableLiveData<String>()

    private val itemResult: LiveData<Listing<CompanySearch>> = Transformations.map(searchFilter) {

        searchCompanyRepo.companySearchListing(
            searchCompanyRepo,
            compositeDisposable,
            it,
            executor
        )
    }

    val items =
        Transformations.switchMap(itemResult) { it.pagedList }
    val networkState = Transformations.switchMap(itemResult) { it.networkState }
    val refreshState = Transformations.switchMap(itemResult) { it.refreshState }
    /**
     * extraDataList may be null, and in that case businessTypes stops following any source and
     * keeps its last value.
     */
    val businessTypes = Transformations.switchMap(itemResult) { it.extraDataList }

    lateinit var companyLocations : LiveData<java.util.ArrayList<LocationSearch>>
    lateinit var companyLocationsNew : LiveData<java.util.ArrayList<Country>>

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    fun getLocations(locationName: String, isDistrict: Boolean): LiveData<java.util.ArrayList<LocationSearch>> {
        // isDistrict chooses the lookup: true looks up locations by country, false by name, and
        // each call replaces the stored LiveData.
        companyLocations = if (isDistrict)
            searchCompanyRepo.locationsByCountry(locationName)
        else
            searchCompanyRepo.locationsByName(locationName)

        return companyLocations
    }

    fun getLocationsNew(locationName: String, isDistrict: Boolean): LiveData<java.util.ArrayList<Country>> {

        companyLocationsNew = searchCompanyRepo.countriesByLocation(locationName)
        return companyLocationsNew
    }

    fun showSearchResults(searchFilter: String): Boolean {
        this.searchFilter.value = searchFilter
        return true
    }

    fun refresh() {
        itemResult.value?.refresh?.invoke()
    }

    fun retry() {
        itemResult.value?.retry?.invoke()
    }

}
