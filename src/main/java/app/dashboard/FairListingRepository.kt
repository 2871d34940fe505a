/*
 * Builds the paged fair list and loads a single fair's detail over HTTP, both exposed as LiveData.
 * For the list, a data source factory receives this repository, the filter and the executor, and
 * the paging library pulls pages through it on that executor. Network state, refresh and retry are
 * all read from whichever data source the factory currently holds. requestFairs is a blocking POST
 * that returns the raw response, while fairDetail returns its LiveData at once and fills it when
 * the callback arrives.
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
import com.lanvonex.models.FairData
import com.lanvonex.models.FairDetail
import com.lanvonex.viewModels.Listing
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor
import org.json.JSONObject

class FairListingRepository(val gson: Gson) {


    fun fairListing(fairListingRepo: FairListingRepository, compositeDisposable: CompositeDisposable, searchFilter: JSONObject, executor: Executor): Listing<FairData> {
        val sourceFactory = FairDataSourceFactory(fairListingRepo, compositeDisposable, searchFilter, executor)

        // switchMap re-subscribes whenever the factory publishes a new data source, so after a
        // refresh observers follow the new source and not the invalidated one.
        val networkState = Transformations.switchMap(sourceFactory.dataSourceLiveData) { it.networkState }

        val initialState = Transformations.switchMap(sourceFactory.dataSourceLiveData) { it.initialState }

        // Invalidating the current source makes the paged list ask the factory for a fresh one and
        // restart from the initial load; before any source exists the value is null and nothing
        // happens.
        val refresh = {

            sourceFactory.dataSourceLiveData.value?.invalidate()

            Unit
        }

        // Runs the last failed load again on the data source's retry executor
        val retry = {
            val source = sourceFactory.dataSourceLiveData.value
            if (source != null) {
                val action = source.retryAction
                // The action is cleared before it runs, so a second retry call does nothing until
                // the source stores another failed load.
                source.retryAction = null
                if (action != null) {
                    source.retryExecutor.execute(Runnable {
                        action.invoke()
                    })
                }
            }
            Unit
        }


        // With placeholders off and the initial hint equal to the page size, the first load asks
        // for 25 items instead of the library's default of three pages.
        var pagedListLiveData = LivePagedListBuilder<Int, FairData>(sourceFactory, PagedList.Config.Builder()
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
                extraDataList = null
        )
    }


    fun fairDetail(fairId: String, compositeDisposable: CompositeDisposable): LiveData<FairDetail> {
        // Observers get the parsed detail, or null when the response is null or the request fails.
        val liveData = MutableLiveData<FairDetail>()
        val jsonObject = JSONObject()
        jsonObject.put("exhibition_fair_id", fairId)
        Log.v("FairDetail", "onCalled " + fairId)
        NetworkClient.execute(NetworkClient.buildRequest("http://api.backend.example/app/api/exhibition-fair-detail", "fairDetail", jsonObject),
                compositeDisposable, object : NetworkClient.ResponseListener {
            override fun onSuccess(response: JSONObject?) {

                Log.v("FairDetail", "onSuccess " + response)
                if (response != null) {
                    // The detail sits under the "exhibition_fair_detail" key, not at the top level
                    // of the response.
                    liveData.value = FairDetail.getFairDetailFromJson(response.getJSONObject("exhibition_fair_detail"), gson)
                } else {
                    liveData.value = null
                }
            }


            override fun onError(error: ANError) {
                Log.v("FairDetail", "onError " + error.errorCode)
                liveData.value = null
            }
        })



        return liveData

    }


    /**
     * executeForJSONObject is synchronous, so this blocks the calling thread and must run off the
     * main thread; the "fairs" tag lets pending requests be cancelled by tag.
     */
    fun requestFairs(searchFilter: JSONObject): ANResponse<JSONObject> {
        val request = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("http://api.backend.example/app/api/get-exhibition-fair")
        request.addJSONObjectBody(searchFilter)
        request.setTag("fairs")
        return request.build().executeForJSONObject() as ANResponse<JSONObject>
    }


}
