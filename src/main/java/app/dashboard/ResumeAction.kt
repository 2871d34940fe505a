package app.dashboard

import paging.source.NextPageCallback
import paging.source.NextPageRequest

/**
 * Replays loadAfter with the captured request and callback when invoked.
 */
class ResumeAction(val owner: FairDataSource, val state: NextPageCallback, page: Int, val result: NextPageRequest) : () -> Unit {
    override fun invoke() {
        owner.loadAfter(result,state)
    }
}
