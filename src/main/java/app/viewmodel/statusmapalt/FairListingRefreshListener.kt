/*
 * A swipe-to-refresh gesture on the fair listing asks the activity's view model to refresh its
 * data.
 */
package app.viewmodel.statusmapalt

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvonex.views.activities.FairListingActivity

class FairListingRefreshListener(private val activity: FairListingActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.refresh()
    }
}
