/*
 * Retries an enquiry on click by resending the observer's enquiry through its fragment.
 */
package app.ui.dialog

import android.view.View

class EnquiryFragmentRetryClickListener(private val observer: EnquiryFragmentSubmitObserver<*>) : View.OnClickListener {

    override fun onClick(v: View?) {
        EnquiryDialogFragment.sendEnquiry(observer.fragment, observer.enquiry)
    }
}
