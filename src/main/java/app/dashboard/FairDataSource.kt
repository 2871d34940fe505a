/*
 * Loads fair listings page by page for the Paging library, requesting each page from the
 * repository with the shared search filter and parsing the JSON reply into FairData items.
 * loadInitial always asks for page 1, and loadAfter asks for the key the previous load handed
 * back, so pages arrive in order until the server reports the last page. Progress and outcome are
 * posted as PageSourceNetworkState values to LiveData, and a failed request leaves a retry closure
 * that reruns the same load.
 */
package app.dashboard

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lanvonex.models.FairData
import com.lanvonex.viewModels.PageSourceNetworkState
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor
import org.json.JSONObject

class FairDataSource(
    private var repository: FairListingRepository,
    compositeDisposable: CompositeDisposable,
    private var searchFilter: JSONObject, val retryExecutor: Executor
) : PageKeyedDataSource<Int, FairData>() {


    /**
     * Receives states from both loads; loadAfter posts only here, so observers of this field also
     * see the progress of later pages.
     */
    val initialState: MutableLiveData<PageSourceNetworkState> = MutableLiveData()
    private var gson: Gson? = null
    /**
     * Set on failure to a closure that repeats the failed load with its original params and
     * callback, and cleared after a successful non-empty page.
     */
    var retryAction: (() -> Unit)? = null
    /**
     * Receives states only from loadInitial, through setState.
     */
    val networkState: MutableLiveData<PageSourceNetworkState> = MutableLiveData()

    init {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.setDateFormat(0,0)
        gson = gsonBuilder.create()
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, FairData>
    ) {
        Log.v("FairList", "loadInitial called")
        setState(PageSourceNetworkState.INITIAL_LOADING)
        val page = 1
        val next = page + 1
        Log.v("FairList", "Initial $page  $next")
        // The filter object is shared, so writing the page number mutates it for every source
        // built from the same factory.
        searchFilter.put("page", page)
        Log.v("FairList", "Filter $searchFilter")
        repository.requestFairs(searchFilter)
            .onApiSuccess {
                val response = data
                Log.v("FairList", "onApiSuccess $response")
                if (response.getBoolean("status")) {
                    val data = response.getJSONObject("arr_exhibition")
                    val mPage = data.getInt("current_page")
                    val lPage = data.getInt("last_page")
                    // A false status or an empty list ends in NO_RESULT without calling the
                    // callback.
                    val items =
                        gson?.fromJson(
                            data.getJSONArray("data")?.toString(),
                            Array<FairData>::class.java
                        )?.toList()

                    if (items != null && items.isNotEmpty()) {
                        retryAction = null

                        // No previous key is given, so no earlier pages exist; the next key is 2
                        // unless current_page equals last_page, e.g. 1 of 1, which passes null and
                        // ends paging.
                        callback.onResult(
                            items,
                            null,
                            if (mPage == lPage) null else next
                        )
                        setState(PageSourceNetworkState.LOADED)
                    } else {
                        setState(PageSourceNetworkState.NO_RESULT)
                    }
                } else {
                    setState(PageSourceNetworkState.NO_RESULT)

                }
            }
            .onApiError {
                Log.v("FairList", "onApiError ${it.error.errorDetail}")
                retryAction = { loadInitial(params, callback) }
                setState(PageSourceNetworkState.FAILED)
            }
    }

    override fun loadBefore(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, FairData>
    ) {
        Log.v("FairList", "loadBefore called")
    }


    override fun loadAfter(
        params: LoadParams<Int>,
        callback: LoadCallback<Int, FairData>
    ) {
        Log.v("FairList", "loadAfter called")
        // Only initialState is updated for later pages; networkState keeps the outcome of the
        // initial load.
        initialState.postValue(PageSourceNetworkState.LOADING)
        val page = params.key
        val next = page + 1
        // params.key is the next key from the previous result, e.g. 3, so page 3 is fetched and 4
        // becomes the next key unless page 3 is the last page.
        searchFilter.put("page", page)
        repository.requestFairs(searchFilter)
            .onApiSuccess {
                val response = data
                Log.v("FairList", "onApiSuccess $response")
                if (response.getBoolean("status")) {
                    val data = response.getJSONObject("arr_exhibition")
                    val mPage = data.getInt("current_page")
                    val lPage = data.getInt("last_page")
                    val items =
                        gson?.fromJson(
                            data.getJSONArray("data")?.toString(),
                            Array<FairData>::class.java
                        )?.toList()
                    if (items != null && items.isNotEmpty()) {
                        retryAction = null

                        callback.onResult(
                            items,
                            if (mPage == lPage) null else next
                        )
                        initialState.postValue(PageSourceNetworkState.LOADED)
                    } else {
                        initialState.postValue(PageSourceNetworkState.NO_RESULT)
                    }
                } else {
                    initialState.postValue(PageSourceNetworkState.NO_RESULT)
                }
            }
            .onApiError {
                Log.v("FairList", "onApiError ${it.error.message}")
                retryAction = { loadAfter(params, callback) }
                initialState.postValue(PageSourceNetworkState.FAILED)
            }
    }

    /**
     * Posts to both LiveData fields; postValue may be called from any thread.
     */
    private fun setState(state: PageSourceNetworkState) {
        this.initialState.postValue(state)
        this.networkState.postValue(state)
    }
}
