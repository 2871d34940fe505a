/*
 * Builds FairDataSource instances for the Paging library, each sharing the same repository,
 * disposable container, executor and mutable search filter.
 */
package app.dashboard

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.lanvonex.models.FairData
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor
import org.json.JSONObject

class FairDataSourceFactory(
    private val repository: FairListingRepository,
    private val compositeDisposable: CompositeDisposable,
    private val searchFilter: JSONObject, private val retryExecutor: Executor
) : DataSource.Factory<Int, FairData>() {

    /**
     * Each create() posts the newest source here, so observers can reach its states and
     * retryAction.
     */
    val dataSourceLiveData = MutableLiveData<FairDataSource>()
    override fun create(): DataSource<Int, FairData> {
        Log.v("CompanyList", "SourceFactory Create")
        val blogDataSource =
            FairDataSource(
                repository,
                compositeDisposable,
                searchFilter,
                retryExecutor
            )
        // postValue can run from any thread; the source is returned to the Paging library at once.
        dataSourceLiveData.postValue(blogDataSource)
        return blogDataSource
    }

}
