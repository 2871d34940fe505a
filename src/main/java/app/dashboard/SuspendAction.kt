package app.dashboard

import paging.source.InitialPageCallback
import paging.source.InitialPageRequest

/**
 * Replays loadInitial with the captured request and callback when invoked.
 */
class SuspendAction(val owner: FairDataSource, val state: InitialPageCallback, page: Int, val result: InitialPageRequest) : () -> Unit {
    override fun invoke() {
        owner.loadInitial(result,state)
    }
}
