/*
 * Handles the result of a free listing submission observed through LiveData. It casts the value to
 * BaseResponse and closes the please-wait dialog. On success it shows a thank-you dialog, then
 * resets the form fields, spinner labels and stored selections in the fragment. On failure it
 * shows an error dialog whose retry button is given this observer through
 * RetryListingClickListener.
 */
package app.ui.dialog

import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.crash.ViewIds
import com.google.android.material.textfield.TextInputLayout
import com.lanvonex.R
import com.lanvonex.models.BaseResponse

@Suppress("UNCHECKED_CAST")
class SubmitResultObserver<T>(val fragment: FreeListingFragment) : Observer<T> {
    /**
     * Called when the data is changed.
     * @param t  The new data
     */
    override fun onChanged(t: T) {
        // The unchecked cast throws ClassCastException for any emitted value that is not a
        // BaseResponse.
        val baseResponse = t as BaseResponse
        // The wait dialog is dismissed first in both outcomes, before the success or error dialog
        // is created.
        fragment.dialogMsg.dismissPleaseWait(fragment.activity!!)
        if (baseResponse.status) {
            fragment.dialogMsg.createDialog(fragment.activity!!, R.layout.dialog_app_useful_response)
            fragment.dialogMsg.showEnquirySubmitted("Thank You", baseResponse.message)

            // Clears the eleven required text inputs, and each lookup uses !!, so a missing root
            // view or layout throws here.
            fragment.formValidator.resetFields(*arrayOf(
                fragment.rootView?.findViewById<TextInputLayout>(ViewIds.freeListingCompanyNameTIL)!!,
                fragment.rootView?.findViewById<TextInputLayout>(ViewIds.freeListingAddressTIL)!!,
                fragment.rootView?.findViewById<TextInputLayout>(ViewIds.freeListingCountryTIL)!!,
                fragment.rootView?.findViewById<TextInputLayout>(ViewIds.freeListingStatTIL)!!,
                fragment.rootView?.findViewById<TextInputLayout>(ViewIds.freeListingCityTIL)!!,
                fragment.rootView?.findViewById<TextInputLayout>(ViewIds.freeListingPinTIL)!!,
                fragment.rootView?.findViewById<TextInputLayout>(ViewIds.freeListingMobTIL)!!,
                fragment.rootView?.findViewById<TextInputLayout>(ViewIds.freeListingPhnTIL)!!,
                fragment.rootView?.findViewById<TextInputLayout>(ViewIds.freeListingEmailTIL)!!,
                fragment.rootView?.findViewById<TextInputLayout>(ViewIds.freeListingSiteTIL)!!,
                fragment.rootView?.findViewById<TextInputLayout>(ViewIds.freeListingProductTIL)!!
            ))

            // reset Industry and Business type spinner
            val rootView = fragment.rootView
            if (rootView != null) {
                val cat = rootView.findViewById<TextView>(ViewIds.freeListingCatSelTxt)
                cat?.setText("Select Category*")
            }
            if (rootView != null) {
                val cat = rootView.findViewById<TextView>(ViewIds.freeListingCatSelTxt)
                cat?.setTextColor(ContextCompat.getColor(fragment.mContext, R.color.colorTextBlack))
            }
            if (rootView != null) {
                // Moving the industry spinner back to position 0 makes CategorySelectListener run
                // its position-0 branch, which clears the selected category, but only if the
                // position actually changes.
                val cat = rootView.findViewById<androidx.appcompat.widget.AppCompatSpinner>(ViewIds.freeListingIndustrySelSpin)
                cat?.setSelection(0)
            }
            if (rootView != null) {
                val busns = rootView.findViewById<TextView>(ViewIds.freeListingBusnsSelTxt)
                busns?.setText("Select Business Type*")
            }
            // The selections are also cleared directly, because the spinner callback does not fire
            // when the spinner was already at position 0.
            fragment.selectedCategory = null
            fragment.selectedCategories.clear()
            fragment.selectedBusinessTypes.clear()
        } else {
            fragment.dialogMsg.createDialog(fragment.activity!!, R.layout.dialog_error)
            fragment.dialogMsg.showError(
                "Submission Failed!",
                "Listing submission failed, please retry.",
                "Retry",
                RetryListingClickListener(this))
        }
    }
}
