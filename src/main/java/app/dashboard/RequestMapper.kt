/*
 * Looks up locations and countries by name and runs a paged company search. Each of the three
 * lookup methods sends a form-encoded POST at low priority under the shared "searchLoc" tag. Each
 * parses the reply asynchronously into a LiveData and reports any failure as null. They differ in
 * endpoint and in how the parsed countries are reshaped. searchCompanies is a blocking POST of a
 * JSON filter, and companySearchListing wires a data source factory, this mapper and the executor
 * into a paged list of 30 items per page with refresh and retry.
 */
package app.dashboard

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.androidnetworking.common.ANRequest
import com.androidnetworking.common.ANResponse
import com.androidnetworking.common.Priority
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.google.gson.Gson
import com.lanvonex.models.CompanySearch
import com.lanvonex.models.Country
import com.lanvonex.models.LocationSearch
import com.lanvonex.viewModels.Listing
import io.reactivex.disposables.CompositeDisposable
import java.util.ArrayList
import java.util.concurrent.Executor
import org.json.JSONObject

class RequestMapper(val gson: Gson) {


    /**
     * Sends the name as the form field "country_name" to the country endpoint; the reply is
     * reduced to countries only and then turned into a list of LocationSearch entries.
     */
    fun locationsByCountry(locationName: String): LiveData<ArrayList<LocationSearch>> {

        val liveData = MutableLiveData<ArrayList<LocationSearch>>()
        val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("http://api.backend.example/app/api/get-country")
        request.addBodyParameter("country_name", locationName)

        request.setTag("searchLoc")
        // Low priority and the shared "searchLoc" tag apply to all three lookups, so they can be
        // cancelled together by tag.
        request.setPriority(Priority.LOW)

        val requestCall = request.build()
        requestCall.getAsJSONObject(object : JSONObjectRequestListener {
            override fun onResponse(response: JSONObject) {
                Log.v("Locations Response", "Success " + response)

                // A false "status" yields null, the same value as a parse exception or a network
                // error, so observers cannot tell these cases apart.
                if (response.getBoolean("status")) {

                    try {
                        liveData.value = LocationSearch.getCountryLocationSetList(Country.getSearchCountriesOnly(response, gson))
                    } catch (e: Exception) {
                        liveData.value = null
                    }
                } else {
                    liveData.value = null
                }
            }

            override fun onError(error: ANError) {
                Log.v("Locations Response", "Failed " + error)
                liveData.value = null
            }
        })

        return liveData
    }


    /**
     * Same request shape as locationsByCountry, but it calls the location endpoint with the field
     * "location_name", and getSearchCountries plus getLocationSetListNew build the result.
     */
    fun locationsByName(locationName: String): LiveData<ArrayList<LocationSearch>> {

        val liveData = MutableLiveData<ArrayList<LocationSearch>>()
        val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("http://api.backend.example/app/api/get-location")
        request.addBodyParameter("location_name", locationName)

        request.setTag("searchLoc")
        request.setPriority(Priority.LOW)

        val requestCall = request.build()
        requestCall.getAsJSONObject(object : JSONObjectRequestListener {
            override fun onResponse(response: JSONObject) {
                Log.v("Locations Response", "Success " + response)

                if (response.getBoolean("status")) {

                    try {
                        liveData.value = LocationSearch.getLocationSetListNew(Country.getSearchCountries(response, gson))
                    } catch (e: Exception) {
                        liveData.value = null
                    }
                } else {
                    liveData.value = null
                }
            }

            override fun onError(error: ANError) {
                Log.v("Locations Response", "Failed " + error)
                liveData.value = null
            }
        })

        return liveData
    }

    /**
     * Calls the same location endpoint with the same field as locationsByName but returns the
     * parsed Country list directly, without converting it to LocationSearch entries.
     */
    fun countriesByLocation(locationName: String): LiveData<ArrayList<Country>> {

        val liveData = MutableLiveData<ArrayList<Country>>()
        val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("http://api.backend.example/app/api/get-location")
        request.addBodyParameter("location_name", locationName)

        request.setTag("searchLoc")
        request.setPriority(Priority.LOW)

        val requestCall = request.build()
        requestCall.getAsJSONObject(object : JSONObjectRequestListener {
            override fun onResponse(response: JSONObject) {
                Log.v("Locations Response", "Success " + response)

                if (response.getBoolean("status")) {

                    try {
                        liveData.value = Country.getSearchCountries(response, gson)
                    } catch (e: Exception) {
                        liveData.value = null
                    }
                } else {
                    liveData.value = null
                }
            }

            override fun onError(error: ANError) {
                Log.v("Locations Response", "Failed " + error)
                liveData.value = null
            }
        })

        return liveData
    }

    /**
     * Sends a JSON body, not form fields; executeForJSONObject is synchronous, so this blocks the
     * calling thread, and the returned response carries either the JSON reply or the error.
     */
    fun searchCompanies(searchFilter: JSONObject): ANResponse<JSONObject> {
        val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("http://api.backend.example/app/api/search-company")
        request.addJSONObjectBody(searchFilter)
        request.setTag("companySearch")
        return request.build().executeForJSONObject() as ANResponse<JSONObject>
    }


    /**
     * The filter arrives here as a String, unlike the JSONObject filters of the other listings,
     * and is passed to the factory unchanged.
     */
    fun companySearchListing(searchCompanyRepo: RequestMapper, compositeDisposable: CompositeDisposable, searchFilter: String, executor: Executor): Listing<CompanySearch> {

        val sourceFactory = CompanySearchDataSourceFactory(searchCompanyRepo, compositeDisposable, searchFilter, executor)

        val networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.networkState }

        val initialState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.initialState }


        // Invalidating the current source restarts paging from a new source supplied by the
        // factory; before the first source exists, this does nothing.
        val refresh = {

            sourceFactory.sourceLiveData.value?.invalidate()

            Unit
        }

        // Runs the last failed load again on the data source's retry executor
        val retry = {
            val source = sourceFactory.sourceLiveData.value
            if (source != null) {
                val action = source.retryAction
                // Cleared first, so repeated retry calls run the stored load only once.
                source.retryAction = null
                if (action != null) {
                    source.retryExecutor.execute(Runnable {
                        action.invoke()
                    })
                }
            }
            Unit
        }


        // Thirty items per page, with the first load the same size instead of the library's
        // default of three pages, and no placeholders for rows not yet loaded.
        var pagedListLiveData = LivePagedListBuilder<Int, CompanySearch>(sourceFactory, PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(30)
                .setPageSize(30)
                .build())
                .setFetchExecutor(executor)
                .build()

        return Listing(
                pagedList = pagedListLiveData,
                networkState = networkState,
                retry = retry,
                refresh = refresh,
                refreshState = initialState,
                extraDataList = null
        )
    }


}
