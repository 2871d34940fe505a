/*
 * Feeds each paged list of fairs emitted by LiveData into the listing adapter, logging its loaded
 * size first.
 */
package app.viewmodel.statusmapalt

import android.util.Log
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.lanvonex.models.FairData
import com.lanvonex.views.activities.FairListingActivity

class FairListingObserver<T>(private val activity: FairListingActivity) : Observer<T> {
    override fun onChanged(it: T?) {
        // The cast throws on null or on any value that is not a paged list.
        it as PagedList<FairData>
        Log.v("CompanyList", "Observer it ${it.size}")
        activity.adapter.submitList(it)
    }

}
