/*
 * Handles the keyboard's search action on the dialog's search bar: it copies the trimmed bar text
 * into the owning CompanySearchDialog, has the dialog apply that search, and then hides the soft
 * keyboard.
 */
package app.ui.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.crash.ViewIds

class SearchEditorActionListener(private val owner: CompanySearchDialog) : TextView.OnEditorActionListener {

        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                owner.searchText = owner.rootView?.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)
                    ?.text.toString().trim()
                    owner.applySearchText()

                val imm =
                    owner.mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    owner.rootView?.findViewById<EditText>(
                        ViewIds.dialogSearchMainBarEdit
                    )?.windowToken,
                    0
                )
                // Returning true consumes the search action, while any other action id returns
                // false so the default editor handling still runs.
                return true
            } else {
                return false
            }
        }
    }
