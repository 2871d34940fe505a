/*
 * Replaces the fragment's business-type list with each emitted list, resets the selector label to
 * its prompt, and then adds one to the fragment's shared load counter.
 */
package app.ui.dialog

import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView

import androidx.lifecycle.Observer

import app.crash.ViewIds
import com.lanvonex.models.BusinessType

class BusinessTypeObserver<T>(private val fragment: FreeListingFragment) : Observer<T> {
    @SuppressWarnings("unchecked")
    override fun onChanged(t: T) {
        val list: List<BusinessType> = t as List<BusinessType>
        fragment.businessTypes.clear()
        fragment.view?.findViewById<TextView>(ViewIds.freeListingBusnsSelTxt)?.text = "Select Business Type*"
        fragment.businessTypes.addAll(list)
        fragment.loadedListCount = fragment.loadedListCount + 1
        // Only the emission that brings loadedListCount to exactly 2 hides the spinner and lifts
        // the touch block; a third emission skips it.
        if (fragment.loadedListCount == 2) {
            fragment.view?.findViewById<ProgressBar>(ViewIds.freeListingProgressBar)?.visibility =
                View.GONE
            fragment.activity?.window?.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }
}
