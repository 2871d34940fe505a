/*
 * Turns paging network states from the company search into UI changes. Every state first goes to
 * the adapter; then the observer toggles the progress bar, result list and empty-text view, or
 * opens an error dialog with a retry action. INITIAL_LOADING shows only the progress bar, LOADED
 * swaps it for the list, and NO_RESULT shows a message only if nothing is loaded. FAILED picks a
 * general or a no-internet error dialog by connectivity, and any other status changes only the
 * adapter.
 */
package app.ui.dialog

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.lanvonex.R
import com.lanvonex.viewModels.PageSourceNetworkState
import com.lanvonex.viewModels.Status
import app.crash.ViewIds

class SearchStateObserver internal constructor(private val listFragment: CompanySearchDialog) : Observer<PageSourceNetworkState> {


    override fun onChanged(networkState: PageSourceNetworkState) {
        // The adapter is updated before the when, so statuses that fall into else still reach it.
        listFragment.companySearchAdapter.setNetworkState(networkState)
        Log.v("CompanyList", "Observer Status " + networkState.status)
        // The !! throws if a state arrives without a status.
        when (networkState.status!!) {
            Status.INITIAL_LOADING -> {

                // Each view is looked up again and null-checked, because rootView or the view
                // itself may be absent when a state arrives.
                if (listFragment.rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt) != null) {
                    listFragment.rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)!!.visibility = View.GONE
                }
                if (listFragment.rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview) != null) {
                    listFragment.rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)!!.visibility = View.GONE
                }
                if (listFragment.rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar) != null) {
                    listFragment.rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)!!.visibility = View.VISIBLE
                }

            }
            Status.LOADED -> {
                // The progress bar is hidden only while visible, and the list is revealed only
                // while GONE, so repeated LOADED states change nothing after the first.
                if (listFragment.rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar) != null && (listFragment.rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)!!.visibility == View.VISIBLE))
                    listFragment.rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)?.visibility = View.GONE
                if (listFragment.rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview) != null && (listFragment.rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)!!.visibility == View.GONE)) {
                    listFragment.rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.visibility = View.GONE
                    listFragment.rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)?.visibility = View.VISIBLE
                }
            }
            // If the adapter already holds items, NO_RESULT leaves the list on screen and the
            // empty message hidden.
            Status.NO_RESULT -> if (listFragment.companySearchAdapter.itemCount == 0) {
                if (listFragment.rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar) != null) {
                    listFragment.rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)!!.visibility = View.GONE
                }
                listFragment.rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.setText("No Search Results!")
                listFragment.rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)?.visibility = View.GONE
                listFragment.rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.visibility = View.VISIBLE
            }
            // Both branches build a fresh error dialog before showing it, then read
            // dialogMsg.dialog afterwards to attach a back-key listener; each branch uses its own
            // click and key listeners.
            Status.FAILED -> if (listFragment.connectionDetector.isOnline) {
                val activity = listFragment.activity!!
                listFragment.dialogMsg.createDialog(activity, R.layout.dialog_error)
                listFragment.dialogMsg.showError("Retry", CloseDialogClickListener(listFragment), false)
                val msgDialog = listFragment.dialogMsg.dialog
                msgDialog?.setOnKeyListener(DismissOnBackKeyListener(listFragment))

            } else {
                val activity = listFragment.activity!!
                listFragment.dialogMsg.createDialog(activity, R.layout.dialog_error)
                listFragment.dialogMsg.showNoInternetError("Retry", ErrorDialogOkClickListener(listFragment), false)
                val msgDialog = listFragment.dialogMsg.dialog
                msgDialog?.setOnKeyListener(ErrorDialogBackKeyListener(listFragment))
            }
            else -> {}
        }
    }
}
