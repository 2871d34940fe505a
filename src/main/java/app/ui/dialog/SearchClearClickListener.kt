/*
 * On click, empties the dialog's search field, clears the location selection through the dialog,
 * then dismisses it.
 */
package app.ui.dialog

import android.view.View
import android.widget.EditText
import app.crash.ViewIds

internal class SearchClearClickListener(private val fragment: LocationSearchDialog, private val view: View) : View.OnClickListener {

    override fun onClick(v: View) {
        view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit).setText("")
        LocationSearchDialog.clearSelection(fragment)
        fragment.dismiss()
    }
}
