/*
 * Applies the categories chosen in the multi-choice dialog on confirm. With nothing chosen it
 * resets the label to "Sub-Category". Otherwise it stores the choice on the fragment and shows the
 * names joined by commas. The dialog closes either way.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import app.crash.ViewIds
import com.lanvonex.models.Category

/**
 * Listener for category choice dialog confirmation
 */
internal class CategoryConfirmListener(
    private val fragment: CompanyListingFragment,
    private val selectedItems: java.util.ArrayList<Category>,
    private val filterView: View?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (selectedItems.isEmpty()) {
            filterView?.findViewById<TextView>(ViewIds.companyListFilterCategoryTxt)?.text = "Sub-Category"
        } else {
            val names = java.util.ArrayList<String?>()
            // Only a non-empty choice is stored, so confirming with nothing checked leaves the
            // fragment's earlier selection in place.
            fragment.selectedCategories = selectedItems
            for (category in fragment.selectedCategories) {
                names.add(category.categoryName)
            }
            val textView = filterView?.findViewById<TextView>(ViewIds.companyListFilterCategoryTxt)
            if (textView != null) {
                // Join the selected category names with commas
                var text = ""
                // A separator follows every name but the last, so ["Tiles", "Paint"] becomes
                // "Tiles, Paint".
                for (i in 0 until names.size) {
                    text += names[i]
                    if (i < names.size - 1) {
                        text += ", "
                    }
                }
                textView.text = text
            }
        }
        dialog.dismiss()
    }
}
