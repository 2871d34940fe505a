/*
 * Reacts to the result of an enquiry submission sent from the enquiry dialog. It always hides the
 * please-wait message first. On success it shows a confirmation and clears the spinner, the chosen
 * category and the form fields. On failure it shows an error whose Retry button resends the same
 * enquiry held by this observer.
 */
package app.ui.dialog

import android.widget.Spinner
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputLayout
import com.lanvonex.R
import com.lanvonex.models.BaseResponse
import com.lanvonex.models.Enquiry
import app.crash.ViewIds

/**
 * Handles the response of an enquiry submission, resetting the form on success
 * and offering a retry on failure
 */
class EnquirySubmitObserver<T>(
        val fragment: CompanyEnquiryDialog,
        val enquiry: Enquiry
) : Observer<T> {

    /**
     * Callback method invoked upon receiving content from the data source.
     */
    override fun onChanged(t: T) {
        // The value may be null, and null is treated as a failed submission below.
        val response = t as BaseResponse?
        fragment.dialogMsg.dismissPleaseWait(fragment.activity!!)

        // Success needs both a response and a true status; anything else goes to the error branch.
        if (response != null && response.status) {
            // The dialog layout is created before the message is shown in it.
            fragment.dialogMsg.createDialog(fragment.activity!!, R.layout.dialog_app_useful_response)
            fragment.dialogMsg
                    .showEnquirySubmitted(msg = response.message)

            val view = fragment.view
            val spinner = view?.findViewById<Spinner>(ViewIds.enquiryMainIndustryTypeSpinner)
            // Position 0 is the entry that IndustrySpinnerListener treats as no selection.
            spinner?.setSelection(0)
            // The category is cleared here as well, so a new enquiry needs a fresh category.
            fragment.category = null
            // If the fragment has no view, or any of these layouts is missing, the !! operators
            // throw.
            fragment.formValidator.resetFields(*arrayOf(
                    view?.findViewById<TextInputLayout>(ViewIds.enquiryMainNameInputLayout)!!,
                    view?.findViewById<TextInputLayout>(ViewIds.enquiryMainEmailInputLayout)!!,
                    view?.findViewById<TextInputLayout>(ViewIds.enquiryMainMobInputLayout)!!,
                    view?.findViewById<TextInputLayout>(ViewIds.enquiryMainIndustryInputLayout)!!,
                    view?.findViewById<TextInputLayout>(ViewIds.enquiryMainMsgInputLayout)!!
            ))
        } else {
            fragment.dialogMsg.createDialog(fragment.activity!!, R.layout.dialog_error)
            // The retry listener gets this observer, so it resends the same fragment and enquiry
            // objects.
            fragment.dialogMsg.showError("Submission Failed!", "Enquiry submission failed!",
                    "Retry", RetryEnquiryClickListener(this))
        }
    }
}
