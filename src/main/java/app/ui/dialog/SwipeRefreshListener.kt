/*
 * Swipe-to-refresh gestures call the fragment's viewModel.refresh() with no other work.
 */
package app.ui.dialog

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SwipeRefreshListener(private val fragment: CompanyListingFragment) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.viewModel.refresh()
    }
}
