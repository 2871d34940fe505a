/*
 * Clears the category filter on click: empties both selection lists, unchecks each row in the
 * checked array and in the open dialog's list, then resets the filter label.
 */
package app.ui.dialog

import android.view.View
import android.widget.TextView
import app.crash.ViewIds
import com.lanvonex.models.Category

class ClearCategoriesClickListener(
    private val fragment: CompanyListingFragment,
    private val categories: ArrayList<Category>,
    private val checked: BooleanArray,
    private val rootView: View?
) : View.OnClickListener {

    override fun onClick(v: View) {
        categories.clear()
        fragment.selectedCategories.clear()
        // The indices come from fragment.categories, so checked must be at least as long as that
        // list.
        for (i in fragment.categories!!.indices) {
            checked[i] = false
            fragment.alertDialog?.listView?.setItemChecked(i, false)
        }

        val categoryTxt = rootView?.findViewById<TextView>(ViewIds.companyListFilterCategoryTxt)
        categoryTxt?.text = "Sub-Category"
    }
}
