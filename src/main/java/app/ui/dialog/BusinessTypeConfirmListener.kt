/*
 * Handles the confirm button of the business-type dialog. When types are chosen, it writes their
 * names into the owning FreeListingFragment's selection label in black. When nothing is chosen, it
 * puts back the prompt text in the error color. Either way the dialog is dismissed.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lanvonex.R

class BusinessTypeConfirmListener(private val owner: FreeListingFragment) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            when (owner.selectedBusinessTypes.isNotEmpty()) {
                true -> {
                    val busnsTypes = mutableListOf<String?>()
                    for (d in owner.selectedBusinessTypes) {
                        busnsTypes.add(d.businessTypeName)
                    }
                    // The separator ", " is added after every name except the last. Names A and B
                    // give "A, B", and a null name shows as "null".
                    owner.rootView?.findViewById<TextView>(R.id.freeListingBusnsSelTxt)?.text = busnsTypes.mapIndexed { index, s ->
                        "$s${if (index < busnsTypes.size - 1) ", " else ""}"
                    }.joinToString("")
                    owner.rootView?.findViewById<TextView>(R.id.freeListingBusnsSelTxt)?.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.colorTextBlack))
                }
                false -> {
                    owner.rootView?.findViewById<TextView>(R.id.freeListingBusnsSelTxt)?.text = "Select Business Type*"
                    owner.rootView?.findViewById<TextView>(R.id.freeListingBusnsSelTxt)?.setTextColor(ContextCompat.getColor(owner.requireContext(), R.color.colorErrorRed))
                }
            }
            dialog.dismiss()
        }
    }
