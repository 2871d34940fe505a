/*
 * Loads company listings page by page for the Paging library from one of two endpoints, chosen by
 * topCompanies. loadInitial always asks for page 1, and loadAfter asks for the key it is handed.
 * Both write that page into searchFilter, call repo.searchCompanies, and parse the data array
 * under arr_company with Gson. They then hand the list to the callback with the next key, or null
 * once current_page equals last_page. Progress goes to initialState and networkState and the raw
 * response to latestResponse, and a failed load leaves a retryAction that repeats the same call.
 */
package app.dashboard

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PageKeyedDataSource
import com.google.gson.GsonBuilder
import com.lanvonex.models.CompanyListingData
import com.lanvonex.viewModels.PageSourceNetworkState
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import java.util.concurrent.Executor

class CompanyListDataSource(private val repo: JsonConverter, compositeDisposable: CompositeDisposable
                                      , private val searchFilter:JSONObject
                                      , val retryExecutor: Executor
                                              ,private val topCompanies: Boolean
                                ):

    PageKeyedDataSource<Int, CompanyListingData>() {

    /**
     * Set on a failed load to rerun that exact load with its params and callback. It is cleared
     * when a page returns listings and left unchanged when a page has no results.
     */
    var retryAction: (() -> Unit)? = null

    /**
     * initialState gets every state, including those of later pages.
     */
    val initialState = MutableLiveData<PageSourceNetworkState>()
    /**
     * networkState is written only through setState, which only loadInitial calls, so it follows
     * the first page.
     */
    val networkState = MutableLiveData<PageSourceNetworkState>()
    /**
     * Receives each response whose status is true, even one whose data array is empty.
     */
    val latestResponse = MutableLiveData<JSONObject>()



    private val gson = GsonBuilder().run {
        setDateFormat(0, 0)
        create()
    }


    /**
     * searchCompanies returns its result directly, so this method waits on it in the calling
     * thread.
     */
    override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, CompanyListingData>) {

        Log.v("CompanyList", "loadInitial called")
        // update network states.
        // we also provide an initial value because it's a new query and we want to show loading for it.
        setState(PageSourceNetworkState.INITIAL_LOADING)

        // Always page 1, because params are not read for the page; the key offered for the next
        // load is 2.
        val page = 1
        val nextPage = page + 1

        Log.v("CompanyList", "Initial $page  $nextPage")


        // The factory passes this same filter object to every source it creates, so this write
        // changes it in place and the page stays in it after the load.
        searchFilter.put("page",page)

        Log.v("CompanyList", "Filter $searchFilter")

        // topCompanies only picks the endpoint; the filter and the parsing are the same for both.
        val searchListingResults = when(topCompanies){
            true -> repo.searchCompanies(searchFilter, "https://api.example/api/get-top-companies")

            false -> repo.searchCompanies(searchFilter, "https://api.example/api/get-company")
        }

        when {
            searchListingResults.isSuccess -> searchListingResults.result.let {

                Log.v("CompanyList", "onApiSuccess $it")

                // getBoolean, getJSONObject, getInt and getJSONArray throw JSONException when the
                // key is missing or holds the wrong type.
                when(it.getBoolean("status")){
                    true -> {
                        var arr_data = it.getJSONObject("arr_company")
                        var current_page = arr_data.getInt("current_page")
                        var last_page = arr_data.getInt("last_page")


                        // The data array is turned back into a string and parsed by Gson into
                        // CompanyListingData objects.
                        val listings = gson?.let {
                            it.fromJson(
                                arr_data.getJSONArray("data").toString(),
                                Array<CompanyListingData>::class.java
                            )?.asList()
                        }

                        // A null or empty list posts NO_RESULT and does not call the callback.
                        if (!listings.isNullOrEmpty()) {

                                    retryAction = null
                                    // JSONObject.get returns the stored object, so this matches
                                    // only the String "1", not an Int 1. When it matches, listings
                                    // from the regular endpoint are marked with advertisement type
                                    // "1", and top-company results keep their own value.
                                    when(searchFilter.has("company_type") && searchFilter.get("company_type") == "1" ){

                                        true ->{
                                            when(topCompanies){
                                                false -> {
                                                    for (t in listings) {
                                                        t.companyAdvertisementType = 1.toString()
                                                    }
                                                }
                                                else -> {}
                                            }

                                        }
                                        else -> {}

                                    }


                                    // The previous key is null, so the Paging library never asks
                                    // loadBefore for data. Example: current_page 1 and last_page 3
                                    // give next key 2; current_page 3 and last_page 3 give null,
                                    // and paging stops.
                                    callback.onResult(listings, null, if ((current_page == last_page)) null else nextPage)
                                    setState(PageSourceNetworkState.LOADED)
                        } else setState(PageSourceNetworkState.NO_RESULT)
                        // Posted on both the results path and the empty-list path.
                        latestResponse.postValue(it)
                    }

                    false -> setState(PageSourceNetworkState.NO_RESULT)
                }

            }

            else -> searchListingResults.error.let {
                Log.v("CompanyList", "onApiError ${it.errorDetail}")
                // Captures the original params and callback, so a retry requests page 1 again into
                // the same callback.
                retryAction = {
                    loadInitial(params, callback)
                }
                setState(PageSourceNetworkState.FAILED)
            }
        }

    }

    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, CompanyListingData>) {
        Log.v("CompanyList", "loadBefore called")
    }

    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, CompanyListingData>) {
        Log.v("CompanyList", "loadAfter called")
        // set network value to loading.
        initialState.postValue(PageSourceNetworkState.LOADING)

        // params.key is the key from the previous callback. For example, 2 after page 1 gives a
        // nextPage of 3.
        val page = params.key
        val nextPage = page + 1

        // Overwrites the page that the previous load left in the shared filter.
        searchFilter.put("page",page)

        @Suppress("NAME_SHADOWING")
        val searchListingResults = when(topCompanies){
            true -> repo.searchCompanies(searchFilter, "https://api.example/api/get-top-companies")

            false -> repo.searchCompanies(searchFilter, "https://api.example/api/get-company")
        }



        when {
            searchListingResults.isSuccess -> searchListingResults.result.let {

                Log.v("CompanyList", "onApiSuccess $it")

                when(it.getBoolean("status")){
                    true -> {
                        var arr_data = it.getJSONObject("arr_company")

                        var current_page = arr_data.getInt("current_page")
                        var last_page = arr_data.getInt("last_page")

                        val listings = gson?.let {
                            it.fromJson(
                                arr_data.getJSONArray("data").toString(),
                                Array<CompanyListingData>::class.java
                            )?.asList()
                        }

                        if (!listings.isNullOrEmpty()) {

                                    retryAction = null

                                        when(searchFilter.has("company_type") && searchFilter.get("company_type") == "1" ){

                                            true -> {
                                                when(topCompanies){
                                                    false -> {
                                                        for (t in listings) {
                                                            t.companyAdvertisementType = 1.toString()
                                                        }
                                                    }
                                                    else -> {}
                                                }

                                            }
                                            else -> {}

                                        }
                                    // nextPage comes from the requested key, not from current_page
                                    // in the response. When current_page equals last_page, the key
                                    // is null and paging ends.
                                    callback.onResult(listings, when(current_page == last_page) {true-> null
                                        false -> nextPage
                                        })

                                        // update network state.
                                        initialState.postValue(PageSourceNetworkState.LOADED)

                        } else initialState.postValue(PageSourceNetworkState.NO_RESULT)

                        latestResponse.postValue(it)
                    }
                    false -> initialState.postValue(PageSourceNetworkState.NO_RESULT)
                }
            }

            else -> searchListingResults.error.let {

                Log.v("CompanyList", "onApiError ${it.message}")

                // A retry repeats this same key into the same callback.
                retryAction = {
                    loadAfter(params, callback)
                }
                initialState.postValue(  PageSourceNetworkState.FAILED)
            }
        }

    }
    /**
     * postValue can be called from any thread. If several posts arrive before the main thread
     * delivers them, observers see only the last one.
     */
    fun setState(state: PageSourceNetworkState) {
        initialState.postValue(state)
        networkState.postValue(state)
    }
}
