/*
 * Clears every business-type choice. It empties the owner's selected list, unchecks each index in
 * both the shared checked-state array and the dialog's list, then disables submit.
 */
package app.ui.dialog

import android.view.View
import kotlin.jvm.internal.Ref

class ClearSelectionListener (
        private val owner: FreeListingFragment,
        private val selection: Ref.ObjectRef<BooleanArray>
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            with(owner) {
                selectedBusinessTypes.clear()
                // The shared array must hold at least businessTypes.size entries for this loop.
                for (x in 0..(businessTypes.size - 1)) {
                    selection.element[x] = false
                    subCatDialog.listView?.setItemChecked(x, false)
                }
                with(owner) { setSubmitEnabled(selectedBusinessTypes.isNotEmpty()) }
            }
        }
    }
