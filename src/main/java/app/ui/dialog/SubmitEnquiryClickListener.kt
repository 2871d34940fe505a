/*
 * Handles the enquiry form's submit button. It validates the required fields, then checks that the
 * industry spinner has a category. If both pass, it builds an Enquiry from the edit texts and the
 * fragment's company id and sends it. If no category is chosen, it marks the spinner in the error
 * colour and moves focus to it.
 */
package app.ui.dialog

import android.view.View
import android.widget.Spinner
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanvonex.R
import com.lanvonex.models.Enquiry
import app.crash.ViewIds

/**
 * Validates the enquiry form and sends the enquiry, or marks the industry spinner
 * when no category has been chosen
 */
class SubmitEnquiryClickListener(
        private val fragment: CompanyEnquiryDialog,
        private val view: View
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only four layouts are validated; the message field is not checked, so an empty message
        // can still be sent.
        if (fragment.formValidator
                        .validateFields(*arrayOf<TextInputLayout>(
                                view.findViewById(ViewIds.enquiryMainNameInputLayout),
                                view.findViewById(ViewIds.enquiryMainEmailInputLayout),
                                view.findViewById(ViewIds.enquiryMainMobInputLayout),
                                view.findViewById(ViewIds.enquiryMainIndustryInputLayout)
                        )
                        )) {
            // The category is set by IndustrySpinnerListener, and stays null while the first,
            // placeholder entry is selected.
            if (fragment.category != null) {
                val name = view.findViewById<TextInputEditText>(ViewIds.enquiryMainNameEdit).text.toString()
                val email = view.findViewById<TextInputEditText>(ViewIds.enquiryMainEmailEdit).text.toString()
                val industry = view.findViewById<TextInputEditText>(ViewIds.enquiryMainIndustryEdit).text.toString()
                // The mobile number gets a fixed prefix before the typed digits.
                val mobile = "+91-" + view.findViewById<TextInputEditText>(ViewIds.enquiryMainMobEdit).text.toString()
                val msg = view.findViewById<TextInputEditText>(ViewIds.enquiryMainMsgEdit).text.toString()
                val compId = fragment.companyId.toString()
                // The !! is covered by the null check above.
                val categoryId = fragment.category!!.categoryId

                // The two literal arguments are sent unchanged with every enquiry.
                val enquiry = Enquiry(name, email, industry, mobile, msg, "NoInput",
                        "2", compId, categoryId)
                CompanyEnquiryDialog.sendEnquiry(fragment, enquiry)
            } else {
                // Nothing is sent on this path; the spinner shows the error colour.
                CompanyEnquiryDialog.setSpinnerTextColor(fragment, R.color.colorErrorRed)
                // The spinner's parent is asked to give focus to the spinner, which points the
                // user to the missing choice.
                view.findViewById<Spinner>(ViewIds.enquiryMainIndustryTypeSpinner).parent
                        .requestChildFocus(
                                view.findViewById(ViewIds.enquiryMainIndustryTypeSpinner),
                                view.findViewById(ViewIds.enquiryMainIndustryTypeSpinner)
                        )
            }
        }
    }
}
