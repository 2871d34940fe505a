/*
 * Reacts to the enquiry submission result. It first dismisses the please-wait dialog. On a true
 * status it shows the server message in a response dialog and clears the form; otherwise it shows
 * an error dialog with a retry button.
 */
package app.ui.dialog

import android.util.Log
import com.google.android.material.textfield.TextInputLayout
import com.lanvonex.R
import com.lanvonex.models.BaseResponse
import com.lanvonex.models.Enquiry
import app.crash.ViewIds
import androidx.lifecycle.Observer

class EnquiryFragmentSubmitObserver<T>(
    val fragment: EnquiryDialogFragment,
    val enquiry: Enquiry
) : Observer<T> {

    override fun onChanged(value: T) {
        val res: BaseResponse = value as BaseResponse
        // This is dismissed before branching so the wait dialog closes on both outcomes;
        // activity!! throws if the fragment has no activity.
        fragment.dialogMsg.dismissPleaseWait(fragment.activity!!)
        Log.v("EnquirySubmited", "Observer ${res.status} ${res.message}")

        if (res.status) {
            fragment.dialogMsg.createDialog(fragment.activity!!, R.layout.dialog_app_useful_response)
            // The title is left at its default
            fragment.dialogMsg.showEnquirySubmitted(msg = res.message)
            // Unlike validation, the reset also covers the message layout, so five layouts are
            // cleared.
            fragment.formValidator.resetFields(
                fragment.rootView!!.findViewById(ViewIds.enquiryMainNameInputLayout) as TextInputLayout,
                fragment.rootView!!.findViewById(ViewIds.enquiryMainEmailInputLayout) as TextInputLayout,
                fragment.rootView!!.findViewById(ViewIds.enquiryMainMobInputLayout) as TextInputLayout,
                fragment.rootView!!.findViewById(ViewIds.enquiryMainBusinessInputLayout) as TextInputLayout,
                fragment.rootView!!.findViewById(ViewIds.enquiryMainMsgInputLayout) as TextInputLayout
            )
        } else {
            fragment.dialogMsg.createDialog(fragment.activity!!, R.layout.dialog_error)
            // The retry listener is given this observer, whose enquiry property still holds the
            // submitted data.
            fragment.dialogMsg.showError(
                "Submission Failed!",
                "Enquiry submission failed!", "Retry",
                EnquiryFragmentRetryClickListener(this)
            )
        }
    }
}
