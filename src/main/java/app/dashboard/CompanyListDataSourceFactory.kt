/*
 * Creates a new CompanyListDataSource each time the Paging library calls create, passing on the
 * same repo, disposables, filter object, executor and topCompanies flag. Each new source is also
 * posted to sourceLiveData, so the newest source's state LiveData and retryAction can be reached
 * through the factory.
 */
package app.dashboard

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.lanvonex.models.CompanyListingData
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import java.util.concurrent.Executor

class CompanyListDataSourceFactory(private val repo: JsonConverter, private val disposables: CompositeDisposable
                                   , private val searchFilter: JSONObject
                                   , private val retryExecutor: Executor
                                   , private val topCompanies:Boolean
):


        DataSource.Factory<Int,CompanyListingData>() {

    val sourceLiveData = MutableLiveData<CompanyListDataSource>()
    override fun create(): DataSource<Int, CompanyListingData> {
        Log.v("CompanyList", "SourceFactory Create")
        val source = CompanyListDataSource(repo, disposables, searchFilter, retryExecutor, topCompanies)
        sourceLiveData.postValue(source)
        return source
    }

}
