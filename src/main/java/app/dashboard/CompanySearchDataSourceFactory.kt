/*
 * Builds a new CompanySearchDataSource with the same repo, disposables, keyword and executor each
 * time the Paging library calls create. It posts the source to sourceLiveData, so the newest
 * source, with its state LiveData and retryAction, can be reached through the factory. The keyword
 * is fixed for each factory, so searching a different name needs a new factory.
 */
package app.dashboard

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.lanvonex.models.CompanySearch
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.Executor

class CompanySearchDataSourceFactory(private val repo: RequestMapper, private val disposables: CompositeDisposable
                                     , private val keyword: String
                                     , private val retryExecutor: Executor
):


        DataSource.Factory<Int,CompanySearch>() {

    val sourceLiveData = MutableLiveData<CompanySearchDataSource>()
    override fun create(): DataSource<Int, CompanySearch> {
        Log.v("CompanyList", "SourceFactory Create")
        val source =
            CompanySearchDataSource(
                repo,
                disposables,
                keyword,
                retryExecutor,

            )
        sourceLiveData.postValue(source)
        return source
    }

}
