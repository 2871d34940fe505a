/*
 * Empties the search bar, then clears the cached selection for the dialog's search type.
 */
package app.ui.dialog

import android.view.View
import android.widget.EditText
import app.crash.ViewIds

class ClearSearchClickListener(
    private val context: LocationSearchDialog,
    private val rootView: View
) : View.OnClickListener {
    override fun onClick(v: View?) {
        rootView.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit).setText("")
        LocationSearchDialog.clearSelection(context)
    }
}
