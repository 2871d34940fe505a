package app.ui.dialog

import android.view.View

/**
 * Clear selected categories in the dialog, initializing the checkedItems BooleanArray
 *
 * @param categoryFragment Instance of the hosting Fragment/Activity
 */
class ClearCategorySelectionListener(
        private val categoryFragment: FreeListingFragment,
        private val checkedItems: BooleanArray
) : View.OnClickListener {

    override fun onClick(v: View) {
        categoryFragment.selectedCategories.clear()
        // checkedItems must be at least categories.size long; the array and the list view are both
        // unchecked so they agree.
        for (i in categoryFragment.categories.indices) {
            checkedItems[i] = false
            categoryFragment.subCatDialog.listView?.setItemChecked(i, false)
        }
        // The list was just cleared, so this always disables submit.
        categoryFragment.setSubmitEnabled(categoryFragment.selectedCategories.isNotEmpty())
    }
}
