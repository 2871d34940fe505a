/*
 * Resets the business-type filter. It clears both selection lists, unchecks every row in the
 * dialog list and in the checked-state array, and restores the "Business Type" label.
 */
package app.ui.dialog

import android.view.View
import android.widget.TextView
import app.crash.ViewIds
import com.lanvonex.models.Category
import kotlin.jvm.internal.Ref

internal class ClearBusinessTypesClickListener(
    private val fragment: CompanyListingFragment,
    private val selectedCategories: java.util.ArrayList<Category>,
    private val checkedState: Ref.ObjectRef<BooleanArray?>,
    private val filterView: View?
) : View.OnClickListener {
    override fun onClick(v: View) {
        selectedCategories.clear()
        fragment.selectedBusinessTypes.clear()
        // The loop runs over fragment.businessTypes, so checkedState must hold at least that many
        // entries.
        val n: Int = fragment.businessTypes!!.size
        for (i in 0 until n) {
            checkedState.element!![i] = false
            fragment.alertDialog?.listView?.setItemChecked(i, false)
        }
        // Both lists were just cleared, so this always disables the dialog button.
        fragment.setDialogButtonEnabled(selectedCategories.isNotEmpty())
        filterView?.findViewById<TextView>(ViewIds.companyListFilterBusinessTxt)?.text = "Business Type"
    }

}
