/*
 * Keeps the owner's selected business types in step with the multi-choice dialog. Checking a row
 * adds the type at that index, unchecking removes it, and submit stays enabled only while
 * something is selected.
 */
package app.ui.dialog

import android.content.DialogInterface

    class MultiChoiceListener(private val owner: FreeListingFragment) :
        DialogInterface.OnMultiChoiceClickListener {
        override fun onClick(dialog: DialogInterface, it: Int, isChecked: Boolean) {
            if (isChecked) {
                owner.selectedBusinessTypes.add(owner.businessTypes[it])
            } else {
                owner.selectedBusinessTypes.remove(owner.businessTypes[it])
            }
            with(owner) {
                setSubmitEnabled(selectedBusinessTypes.isNotEmpty())
            }
        }
    }
