/*
 * Pushes each paged list of companies from LiveData into the top pick adapter, logging its size
 * first.
 */
package app.viewmodel.statusmapalt

import android.util.Log
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.lanvonex.models.CompanyListingData
import com.lanvonex.views.activities.TopPickActivity

class ItemsObserver<T>(private val activity: TopPickActivity) : Observer<T> {
    override fun onChanged(it: T?) {
        // The cast throws on null or on any value that is not a paged list.
        it as PagedList<CompanyListingData>
        Log.v("CompanyList", "Observer it ${it.size}")
        activity.getAdapter().submitList(it)
    }
}
