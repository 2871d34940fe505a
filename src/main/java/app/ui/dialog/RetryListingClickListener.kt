/*
 * On click, resubmits the listing through the host observer's fragment, and does nothing if that
 * fragment's root view is gone.
 */
package app.ui.dialog

import android.view.View

internal class RetryListingClickListener(private val host: SubmitResultObserver<*>) : View.OnClickListener {

    override fun onClick(v: View) {
        val fragment = host.fragment
        val view = fragment.rootView
        if (view != null)
            fragment.submitListing(view)
    }
}
