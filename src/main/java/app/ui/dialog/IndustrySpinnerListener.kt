package app.ui.dialog

import android.view.View
import android.widget.AdapterView
import com.lanvonex.R
import com.lanvonex.models.Category

/**
 * Keeps the chosen industry category of the enquiry dialog in sync with the spinner;
 * the first entry stands for no selection
 */
class IndustrySpinnerListener(
        private val fragment: CompanyEnquiryDialog,
        private val categories: ArrayList<Category>
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 means no selection; categories must line up with the spinner entries
        // including index 0.
        if (position > 0) {
            fragment.category = categories[position]
            CompanyEnquiryDialog.setSpinnerTextColor(fragment, R.color.colorTextBlack)
        } else {
            fragment.category = null
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Losing the selection clears the category and marks the spinner red.
        fragment.category = null
        CompanyEnquiryDialog.setSpinnerTextColor(fragment, R.color.colorErrorRed)
    }
}
