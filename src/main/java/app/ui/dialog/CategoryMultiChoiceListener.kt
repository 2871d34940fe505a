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
     * i indexes categories, so the dialog items must be listed in the same order.
     */
    override fun onClick(di: DialogInterface, i: Int, on: Boolean) {
        if (on)
            categoryFragment.selectedCategories.add(categoryFragment.categories[i])
        else
            categoryFragment.selectedCategories.remove(categoryFragment.categories[i])

        // Submit stays enabled only while at least one category is chosen.
        categoryFragment.setSubmitEnabled(categoryFragment.selectedCategories.isNotEmpty())
    }
}
