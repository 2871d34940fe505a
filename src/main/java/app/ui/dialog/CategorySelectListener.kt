package app.ui.dialog

import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ProgressBar
import app.crash.ViewIds
import com.lanvonex.R
import com.lanvonex.models.Category
import java.util.ArrayList

/**
 * CategorySelectListener:
 *  Listener to handle category selector spinner selection event
 */
class CategorySelectListener(private val fragment: FreeListingFragment, private val categories: ArrayList<Category>) : AdapterView.OnItemSelectedListener {

    /**
     * Callback method to be invoked when an item in this view has been
     * selected. This callback is invoked only when the newly selected
     * position is different from the previously selected position or if
     * there was no selected item.
     *
     * Implementers can call getItemAtPosition(position) if they need to access the
     * data associated with the selected item.
     *
     * @param parent The AdapterView where the selection happened
     * @param view The view within the AdapterView that was clicked
     * @param position The position of the view in the adapter
     * @param id The row id of the item that is selected
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Position 0 is the placeholder entry, so only later positions pick a category. The
        // categories list must be indexed to match the spinner's adapter.
        if (position > 0) {
            fragment.selectedCategory = categories[position]
            val categoryId = fragment.selectedCategory!!.categoryId
            val pd = fragment.rootView?.findViewById<ProgressBar>(ViewIds.freeListingProgressBar)
            pd?.visibility = View.VISIBLE
            fragment.loadedListCount = 0
            // Touch is blocked on the window and the progress bar is shown while dependent lists
            // load. Nothing in this listener restores touch.
            fragment.activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            // Both lookups use the same categoryId and are observed with the fragment as lifecycle
            // owner. Every new selection registers fresh observers.
            val freeListingViewModel = fragment.viewModel
            freeListingViewModel.getSubcategoriesObservable(categoryId).observe(
                fragment,
                CategoryListObserver(
                    fragment
                )
            )
            freeListingViewModel.getBusinessTypeObservable(categoryId).observe(
                fragment,
                BusinessTypeObserver(
                    fragment
                )
            )
            fragment.setIndustryTextColor(R.color.colorTextBlack)
        } else {
            fragment.selectedCategory = null
        }
        // This runs for every position, including 0, so sub-selections from an earlier category
        // never survive a change.
        fragment.selectedCategories.clear()
        fragment.selectedBusinessTypes.clear()
    }

    /**
     * Callback method to be invoked when an item in this view has been
     * selected. This callback will be invoked when the previously
     * selected position is still equals the newly selected position(index)
     * or if there was no selected item.
     *
     * @param parent adapter of spinner currently not used
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Unlike onItemSelected, business types are kept here. The industry label turns red to
        // flag the missing choice.
        fragment.selectedCategory = null
        fragment.selectedCategories.clear()
        fragment.setIndustryTextColor(R.color.colorErrorRed)
    }
}
