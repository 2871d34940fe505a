package app.ui.dialog

import android.content.DialogInterface

/**
 * Listens for the choices selected on the dialog, updating the selectedCategories List accordingly
 *
 * @param categoryFragment Instance of the hosting Fragment/Activity
 */
class CategoryMultiChoiceListener(private val categoryFragment: FreeListingFragment)
    : DialogInterface.OnMultiChoiceClickListener {

    /**
     * which indexes categories, so the dialog items must be listed in the same order.
     */
    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        if (isChecked)
            categoryFragment.selectedCategories.add(categoryFragment.categories[which])
        else
            categoryFragment.selectedCategories.remove(categoryFragment.categories[which])

        // Submit stays enabled only while at least one category is chosen.
        categoryFragment.setSubmitEnabled(categoryFragment.selectedCategories.isNotEmpty())
    }
}
