/*
 * Handles the dialog's OK button by writing the fragment's chosen categories into the category
 * label. It shows either the prompt in the error colour or the chosen names in the normal colour,
 * then closes the dialog.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanvonex.R
import app.crash.ViewIds

/**
 * Gets called when user clicks OK on the dialog
 * Sets the display text for the Select Category TextView based on the categories selected
 *
 * @param categoryFragment Instance of the hosting Fragment/Activity
 */
class CategorySelectionConfirmListener(private val categoryFragment: FreeListingFragment)
    : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // With nothing selected, the label goes back to the required-field prompt, coloured as an
        // error.
        if (categoryFragment.selectedCategories.isEmpty()) {
            categoryFragment.rootView?.findViewById<TextView>(ViewIds.freeListingCatSelTxt)?.text = "Select Category*"
            categoryFragment.rootView?.findViewById<TextView>(ViewIds.freeListingCatSelTxt)?.setTextColor(
                    ContextCompat.getColor(categoryFragment.requireContext(), R.color.colorErrorRed))
        } else {
            var catText = ""
            // Only the names are kept, in the order the categories were selected.
            val categories = categoryFragment.selectedCategories.mapTo(ArrayList()) { category -> category.categoryName }
            // Joins names with a comma and space except after the last one, e.g. ["Food",
            // "Retail", "Auto"] gives "Food, Retail, Auto".
            for (index in categories.indices) {
                catText += categories[index]
                if (index < categories.size - 1)
                    catText += ", "
            }
            // The joined names replace the prompt, and the colour returns to normal text.
            categoryFragment.rootView?.findViewById<TextView>(ViewIds.freeListingCatSelTxt)?.text = catText
            categoryFragment.rootView?.findViewById<TextView>(ViewIds.freeListingCatSelTxt)?.setTextColor(
                    ContextCompat.getColor(categoryFragment.requireContext(), R.color.colorTextBlack))
        }
        // The dialog closes on both paths, whether or not anything was chosen.
        dialog.dismiss()
    }
}
