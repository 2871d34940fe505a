/*
 * Applies the chosen business types when the filter dialog is confirmed. An empty choice resets
 * the label; otherwise the choice is stored on the fragment and shown as a comma-joined list of
 * names. The dialog closes either way.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import app.crash.ViewIds
import com.lanvonex.models.BusinessType

class BusinessFilterConfirmListener(private val fragment: CompanyListingFragment,
                                    private val selected: ArrayList<BusinessType>,
                                    private val view: View?)
    : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // An empty choice leaves the fragment's selectedBusinessTypes as it was; only the label is
        // reset.
        if (this.selected.isEmpty()) {
            this.view?.findViewById<TextView>(ViewIds.companyListFilterBusinessTxt)?.setText("Business Type")
        } else {
            this.fragment.selectedBusinessTypes = this.selected
            val values = ArrayList<String?>()
            for (selectedValue in this.fragment.selectedBusinessTypes) {
                values.add(selectedValue.businessTypeName)
            }
            // Names A and B give "A, B"; a null name is appended as "null".
            var businessTypes = ""
            for (i in values.indices) {
                businessTypes += values[i]
                if (i < values.size - 1) {
                    businessTypes += ", "
                }
            }
            this.view?.findViewById<TextView>(ViewIds.companyListFilterBusinessTxt)?.text = businessTypes
        }
        dialog!!.dismiss()
    }
}
