/*
 * Handles the enquiry submit click. It validates the name, email, mobile and business layouts,
 * then builds an Enquiry from the form's text fields. It passes that enquiry with the fragment to
 * EnquiryDialogFragment.sendEnquiry.
 */
package app.ui.dialog

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanvonex.models.Enquiry
import app.crash.ViewIds

class EnquiryClickListener(private val fragment: EnquiryDialogFragment, private val view: View) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fields = fragment.formValidator.validateFields(
            view.findViewById(ViewIds.enquiryMainNameInputLayout) as TextInputLayout,
            view.findViewById(ViewIds.enquiryMainEmailInputLayout) as TextInputLayout,
            view.findViewById(ViewIds.enquiryMainMobInputLayout) as TextInputLayout,
            view.findViewById(ViewIds.enquiryMainBusinessInputLayout) as TextInputLayout
        )
        // Nothing is built or sent unless validation passes; the message field is read but is not
        // one of the validated layouts.
        if (fields) {
            // The mobile text gets a fixed +91- prefix, so 9876543210 becomes +91-9876543210; the
            // other string literals are passed unchanged.
            val enquiry = Enquiry(
                view.findViewById<TextInputEditText>(ViewIds.enquiryMainNameEdit).text.toString(),
                view.findViewById<TextInputEditText>(ViewIds.enquiryMainEmailEdit).text.toString(),
                "NoInput",
                StringBuilder().append("+91-").append(view.findViewById<TextInputEditText>(ViewIds.enquiryMainMobEdit).text.toString()).toString(),
                view.findViewById<TextInputEditText>(ViewIds.enquiryMainMsgEdit).text.toString(),
                view.findViewById<TextInputEditText>(ViewIds.enquiryMainBusinessEdit).text.toString(),
                "1",
                "0",
                "0"
            )
            EnquiryDialogFragment.sendEnquiry(fragment, enquiry)
        }
    }
}
