package com.lanvonex.viewModels

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import org.json.JSONObject

/**
 * Bundles one query's paged data, status streams and actions. extraDataList may be null when a
 * query has no extra data.
 */
data class Listing<T>(
    // the LiveData of paged lists for the UI to observe
    val pagedList: LiveData<PagedList<T>>,
    // represents the network request status to show to the user
    val networkState: LiveData<PageSourceNetworkState>,
    // represents the refresh status to show to the user. Separate from networkState, this
    // value is importantly only when refresh is requested.
    val refreshState: LiveData<PageSourceNetworkState>,
    // refreshes the whole data and fetches it from scratch.
    val refresh: () -> Unit,
    // retries any failed requests.
    val retry: () -> Unit,
    val extraDataList : LiveData<JSONObject>?
)
