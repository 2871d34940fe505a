package app.ui.dialog

import android.view.View

/**
 * Sends the enquiry of the given observer again after a failed submission
 *
 * @param observer the [EnquirySubmitObserver] that reported the failure
 */
class RetryEnquiryClickListener(private val observer: EnquirySubmitObserver<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        // Resends the Enquiry captured at the first attempt, not the form's current contents.
        CompanyEnquiryDialog.sendEnquiry(observer.fragment, observer.enquiry)
    }
}
