/*
 * Mirrors a multi-choice dialog into a shared list of business types and enables the fragment's
 * dialog button only while that list is non-empty.
 */
package app.ui.dialog

import android.content.DialogInterface
import com.lanvonex.models.BusinessType

class BusinessFilterChoiceListener(private val fragment: CompanyListingFragment, private val selected: ArrayList<BusinessType>)
    : DialogInterface.OnMultiChoiceClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int, isChecked: Boolean) {
        if (isChecked) {
            // which is the item index, so businessTypes must follow the dialog's item order.
            this.selected.add(this.fragment.businessTypes!![which])
        } else {
            this.selected.remove(this.fragment.businessTypes!![which])
        }
        this.fragment.setDialogButtonEnabled(!this.selected.isEmpty())
    }
}
