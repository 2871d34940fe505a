/*
 * Pull-to-refresh on the top pick list triggers a refresh on the activity's view model.
 */
package app.viewmodel.statusmapalt

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanvonex.views.activities.TopPickActivity

class TopPickRefreshListener(private val activity: TopPickActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.refresh()
    }
}
