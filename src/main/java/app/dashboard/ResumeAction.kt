/*
 * Wraps a deferred loadAfter call on FairDataSource as a function, replaying the saved params and
 * callback when invoked.
 */
package app.dashboard

import androidx.paging.PageKeyedDataSource
import com.lanvonex.models.FairData

class ResumeAction(val owner: FairDataSource, val callback: PageKeyedDataSource.LoadCallback<Int, FairData>, page: Int, val params: PageKeyedDataSource.LoadParams<Int>) : () -> Unit {
    override fun invoke() {
        owner.loadAfter(params, callback)
    }
}
