/*
 * Click handler that empties the search field, sets the owner's searchText to null, then has the
 * owner apply it.
 */
package app.ui.dialog

import android.view.View
import android.widget.EditText
import app.crash.ViewIds

class SearchClearListener(private val owner: CompanySearchDialog, private val view: View) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit).setText("")
        owner.searchText = null
        owner.applySearchText()
    }
}
