package app.ui.dialog

import android.content.DialogInterface
import com.lanvonex.models.Category

/**
 * Listener for checked options in the categories choice dialog
 */
internal class CategoryChoiceListener(private val fragment: CompanyListingFragment, private val selectedItems: java.util.ArrayList<Category>) : DialogInterface.OnMultiChoiceClickListener {
    /**
     * which indexes fragment.categories, so that list must follow the dialog's item order.
     */
    override fun onClick(dialog: DialogInterface, which: Int, isChecked: Boolean) {
        if (isChecked) {
            // If the user checked the item, add it to the selected items
            selectedItems.add(fragment.categories!![which])
        } else if (selectedItems.contains(fragment.categories!![which])) {
            // Else, if the item is already in the array, remove it
            selectedItems.remove(fragment.categories!![which])
        }
        // The confirm button stays enabled only while at least one category is selected.
        fragment.setDialogButtonEnabled(selectedItems.isNotEmpty())
    }
}
