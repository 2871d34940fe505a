package paging.source

import androidx.paging.PageKeyedDataSource
import com.lanvonex.models.FairData

/*
 * The names the fair paging leftovers (app.dashboard.ResumeAction, SuspendAction) use for the
 * Paging 2 callback and parameter types of FairDataSource.
 */

typealias InitialPageCallback = PageKeyedDataSource.LoadInitialCallback<Int, FairData>

typealias InitialPageRequest = PageKeyedDataSource.LoadInitialParams<Int>

typealias NextPageCallback = PageKeyedDataSource.LoadCallback<Int, FairData>

typealias NextPageRequest = PageKeyedDataSource.LoadParams<Int>
