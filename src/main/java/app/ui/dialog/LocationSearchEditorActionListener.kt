/*
 * Runs the location search when the keyboard's search action fires. It passes the trimmed
 * search-bar text to LocationSearchDialog.onSearchTextChanged and then hides the soft keyboard.
 */
package app.ui.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.crash.ViewIds

class LocationSearchEditorActionListener(private val fragment: LocationSearchDialog) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            LocationSearchDialog.onSearchTextChanged(fragment,
                fragment.rootView?.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)?.text.toString().trim()
            )
            val inputMethodManager = fragment.mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(fragment.rootView?.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)?.windowToken, 0)
            // Returning true consumes the search action; any other action returns false and is
            // left to default handling.
            return true
        }
        return false
    }
}
