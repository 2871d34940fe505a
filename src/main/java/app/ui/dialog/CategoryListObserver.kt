/*
 * Resets the free-listing fragment's category list to each newly loaded list and puts the category
 * label back to its prompt. It also counts loads on the fragment and, on the second one, hides the
 * progress bar and lets the window take touches again.
 */
package app.ui.dialog

import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import com.lanvonex.models.Category
import app.crash.ViewIds

/**
 * Listens for the loaded Categories and replaces the fragment's category list with them
 *
 * @param categoryFragment Instance of the hosting Fragment/Activity
 */
class CategoryListObserver<T>(private val categoryFragment: FreeListingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        // The cast is unchecked, so a value that is not a list of Category fails here with
        // ClassCastException.
        val list = t as List<Category>
        categoryFragment.categories.clear()
        categoryFragment.rootView?.findViewById<TextView>(ViewIds.freeListingCatSelTxt)?.text = "Select Category*"
        categoryFragment.categories.addAll(list)
        // The counter lives on the fragment, so only the call that brings it to exactly 2 hides
        // the progress bar below; later calls leave it alone.
        categoryFragment.loadedListCount++

        if (categoryFragment.loadedListCount == 2) {
            categoryFragment.rootView?.findViewById<ProgressBar>(ViewIds.freeListingProgressBar)?.visibility = View.GONE
            categoryFragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }
}
