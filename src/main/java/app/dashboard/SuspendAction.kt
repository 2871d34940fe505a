/*
 * Wraps a deferred loadInitial call on FairDataSource as a function, replaying the stored initial
 * params and callback when invoked.
 */
package app.dashboard

import androidx.paging.PageKeyedDataSource
import com.lanvonex.models.FairData

class SuspendAction(val owner: FairDataSource, val callback: PageKeyedDataSource.LoadInitialCallback<Int, FairData>, page: Int, val params: PageKeyedDataSource.LoadInitialParams<Int>) : () -> Unit {
    override fun invoke() {
        owner.loadInitial(params, callback)
    }
}
