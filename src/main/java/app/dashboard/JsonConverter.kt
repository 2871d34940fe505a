/*
 * Builds the paged company list and loads one company profile, both as LiveData. companyListing
 * hands this converter, the filter, the executor and the isHomeData flag to a data source factory,
 * and the paging library loads pages through it. Network state, initial-load state and the latest
 * response are all read from the factory's current source. searchCompanies is a blocking POST to a
 * URL chosen by the caller, and companyProfile returns its LiveData at once and fills it from the
 * request callback.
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
import com.androidnetworking.error.ANError
import com.google.gson.Gson
import com.lanvonex.models.CompanyListingData
import com.lanvonex.models.CompanyProfile
import com.lanvonex.viewModels.Listing
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor
import org.json.JSONObject

class JsonConverter(val gson: Gson) {

    fun companyListing(companyListingRepo: JsonConverter, compositeDisposable: CompositeDisposable, searchFilter: JSONObject, executor: Executor, isHomeData: Boolean): Listing<CompanyListingData> {
        val sourceFactory = CompanyListDataSourceFactory(companyListingRepo, compositeDisposable, searchFilter, executor, isHomeData)

        val networkState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.networkState }
        val initialState = Transformations.switchMap(sourceFactory.sourceLiveData) { it.initialState }

        // This listing also exposes each source's latest response, passed to the caller as
        // extraDataList; like the other two streams, it moves to the new source after each
        // refresh.
        val latestResponse = Transformations.switchMap(sourceFactory.sourceLiveData) { it.latestResponse }

        // Calling invalidate on the current source makes the paged list request a new source from
        // the factory; if there is no source yet, nothing happens.
        val refresh = {
            val x = sourceFactory.sourceLiveData.value
            x?.invalidate()
            Unit
        }

        // Runs the last failed load again on the data source's retry executor
        val retry = {
            val source = sourceFactory.sourceLiveData.value
            if (source != null) {
                val action = source.retryAction
                // Clearing the action before running it stops one stored failure from being
                // retried twice.
                source.retryAction = null
                if (action != null) {
                    source.retryExecutor.execute(Runnable {
                        action.invoke()
                    })
                }
            }
            Unit
        }

        // Pages hold 25 items, the first load is the same size, and no placeholders are used;
        // loads run on the supplied executor.
        var pagedListLiveData = LivePagedListBuilder<Int, CompanyListingData>(sourceFactory, PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setInitialLoadSizeHint(25)
                .setPageSize(25)
                .build())
                .setFetchExecutor(executor)
                .build()
        return Listing(
                pagedList = pagedListLiveData,
                networkState = networkState,
                retry = retry,
                refresh = refresh,
                refreshState = initialState,
                extraDataList = latestResponse
        )
    }


    fun companyProfile(companyId: String,
                       compositeDisposable: CompositeDisposable): LiveData<CompanyProfile> {
        // This is later filled with the profile parsed from the "company_detail" object, or set to
        // null on a null response or any error.
        val liveData = MutableLiveData<CompanyProfile>()
        val jsonObject = JSONObject()
        jsonObject.put("company_id", companyId)
        NetworkClient.execute(NetworkClient.buildRequest("http://api.backend.example/app/api/company-detail", "companyProfile", jsonObject),
                compositeDisposable, object : NetworkClient.ResponseListener {
            override fun onSuccess(response: JSONObject?) {
                Log.v("CompanyProfile", "onSuccess " + response)
                if (response != null) {
                    liveData.value = CompanyProfile.getCompanyProfileFromJson(response.getJSONObject("company_detail"), gson)
                } else {
                    liveData.value = null
                }
            }


            override fun onError(error: ANError) {
                Log.v("CompanyProfile", "onError " + error)
                liveData.value = null
            }
        })

        return liveData


    }

    /**
     * This blocks the calling thread until the reply arrives because executeForJSONObject is
     * synchronous; the endpoint comes from the caller and is not fixed here.
     */
    fun searchCompanies(searchFilter: JSONObject, url: String): ANResponse<JSONObject> {
        val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>(url)
        request.addJSONObjectBody(searchFilter)
        request.setTag("companies")
        return request.build().executeForJSONObject() as ANResponse<JSONObject>
    }

}
