/*
 * Wraps a Status in a data class and keeps one shared instance per status, so states can be
 * compared by equality.
 */
package com.lanvonex.viewModels

data class PageSourceNetworkState(
        val status: Status
) {
    companion object {
        val INITIAL_LOADING = PageSourceNetworkState(Status.INITIAL_LOADING)
        val LOADED = PageSourceNetworkState(Status.LOADED)
        val LOADING = PageSourceNetworkState(Status.LOADING)
        val NO_RESULT = PageSourceNetworkState(Status.NO_RESULT)
        val FAILED = PageSourceNetworkState(Status.FAILED)
    }
}
