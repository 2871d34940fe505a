/*
 * Pages through companies whose name matches keyword, for the Paging library. Each load builds a
 * fresh filter with page and company_name, calls repo.searchCompanies, and parses the data array
 * under arr_company with Gson. It passes the list on with the next key, or with null once
 * current_page equals last_page. loadInitial reports through setState to both LiveData and
 * loadAfter only to initialState, and a failed load leaves a retryAction that repeats the same
 * call.
 */
package app.dashboard

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.google.gson.GsonBuilder
import com.lanvonex.models.CompanySearch
import com.lanvonex.viewModels.PageSourceNetworkState
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.Executor

class CompanySearchDataSource(private val repo: RequestMapper, compositeDisposable: CompositeDisposable
                                      , private val keyword: String
                                      , val retryExecutor: Executor
):

    PageKeyedDataSource<Int, CompanySearch>() {

    /**
     * Set on failure to rerun that load with the same params and callback. It is cleared when a
     * page returns results and left untouched on NO_RESULT.
     */
    var retryAction: (() -> Unit)? = null

    val initialState = MutableLiveData<PageSourceNetworkState>()
    /**
     * Written only through setState, which only loadInitial calls, so it reflects the first page.
     */
    val networkState = MutableLiveData<PageSourceNetworkState>()

    private val gson = GsonBuilder().run {
        setDateFormat(0, 0)
        create()
    }



    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, CompanySearch>) {
        Log.v("CompanySearchList", "loadInitial called")
        // update network states.
        // we also provide an initial value because it's a new query and we want to show loading for it.
        setState(PageSourceNetworkState.INITIAL_LOADING)


        // Always page 1 because params are not read for the page; the next key offered is 2.
        val page = 1
        val nextPage = page + 1

        Log.v("CompanySearchList", "Initial $page  $nextPage")


        // A new object for each load, so nothing from an earlier load carries over.
        val filter =  JSONObject()

        filter.put("page",page)
        filter.put("company_name", keyword)

        Log.v("CompanySearchList", "Filter $keyword")

        // Returns its result directly, so the load waits on it in the calling thread.
        val searchListingResults = repo.searchCompanies(filter)


        when {
            searchListingResults.isSuccess ->

                searchListingResults.result.let {
                    Log.v("CompanySearchList", "onApiSuccess $it")

                // A missing or mistyped status, arr_company, current_page, last_page or data makes
                // these org.json getters throw JSONException.
                when(it.getBoolean("status")){

                true  -> {
                    var arr_data = it.getJSONObject("arr_company")

                    var current_page = arr_data.getInt("current_page")
                    var last_page = arr_data.getInt("last_page")


                    val listings = gson?.let {
                        val jsonA: JSONArray? = arr_data.getJSONArray("data")

                        it.fromJson(
                            jsonA?.toString(),
                            Array<CompanySearch>::class.java
                        )?.asList()
                    }

                        // A null or empty list posts NO_RESULT without calling the callback.
                        if (!listings.isNullOrEmpty()) {
                                  retryAction = null
                                  // A null previous key keeps paging forward only. Example:
                                  // last_page 1 yields null and ends paging, while last_page 4
                                  // yields 2.
                                  callback.onResult(listings, null, if ((current_page == last_page)) null else nextPage)
                                  setState(PageSourceNetworkState.LOADED)
                        } else setState(PageSourceNetworkState.NO_RESULT)

                    }
                false-> setState(PageSourceNetworkState.NO_RESULT)
                }

                }

            else -> searchListingResults.error.let {

                Log.v("CompanySearchList", "onApiError ${it.errorDetail}")
                // Captures params and callback, so a retry requests page 1 again into the same
                // callback.
                retryAction = {
                    loadInitial(params, callback)
                }
                setState(PageSourceNetworkState.FAILED)
            }
        }

    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, CompanySearch>) {
        Log.v("CompanySearchList", "loadBefore called")
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, CompanySearch>) {
        Log.v("CompanySearchList", "loadAfter called")
        // Later pages post only to initialState.
        initialState.postValue(PageSourceNetworkState.LOADING)

        // params.key is the key from the previous callback. For example, 3 after page 2 gives a
        // nextPage of 4.
        @Suppress("NAME_SHADOWING") val page = params.key
        val nextPage = page + 1

        val filter =  JSONObject()

        filter.put("page",page)
        filter.put("company_name", keyword)


        val searchListingResults = repo.searchCompanies(filter)


        when {
            searchListingResults.isSuccess ->

                searchListingResults.result.let {
                    Log.v("CompanySearchList", "onApiSuccess $it")

                    when(it.getBoolean("status")){
                        true  -> {
                            var arr_data = it.getJSONObject("arr_company")

                            var current_page = arr_data.getInt("current_page")
                            var last_page = arr_data.getInt("last_page")


                            val listings = gson?.let {
                                val jsonA: JSONArray? = arr_data.getJSONArray("data")

                                it.fromJson(
                                    jsonA?.toString(),
                                    Array<CompanySearch>::class.java
                                )?.asList()
                            }

                            if (!listings.isNullOrEmpty()) {
                                        retryAction = null
                                        // The key is null when the response's current_page equals
                                        // last_page; otherwise it is the requested page plus one.
                                        callback.onResult(listings, if ((current_page == last_page)) null else nextPage)

                                        initialState.postValue( PageSourceNetworkState.LOADED)
                            } else initialState.postValue(PageSourceNetworkState.NO_RESULT)

                        }
                        false-> initialState.postValue(PageSourceNetworkState.NO_RESULT)
                    }

                }

            else -> searchListingResults.error.let {

                Log.v("CompanySearchList", "onApiError ${it.message}")
                // A retry repeats this same key into the same callback.
                retryAction = {
                    loadAfter(params, callback)
                }
                initialState.postValue(  PageSourceNetworkState.FAILED)
            }
        }

    }

    /**
     * postValue works from any thread. If several posts land before the main thread delivers them,
     * observers get only the last one.
     */
    fun setState(state: PageSourceNetworkState) {
        initialState.postValue(state)
        networkState.postValue(state)
    }
}
