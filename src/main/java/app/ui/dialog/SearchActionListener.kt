/*
 * Handles the search key of the location search box. It filters the owner's locations with the
 * trimmed box text, then hides the keyboard. Returning true marks the event as handled. Every
 * other editor action returns false and is left to the default handling.
 */
package app.ui.dialog

import android.content.Context
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import com.lanvonex.R

class SearchActionListener(private val owner: LocationSearchDialog2): TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView?, id: Int, keyEvent: KeyEvent?): Boolean {
        when(id){
            EditorInfo.IME_ACTION_SEARCH -> {
                owner.filterLocations(owner.rootView?.findViewById<EditText>(R.id.dialogSearchMainBarEdit)?.text.toString().trim())
                (owner.mContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(owner.rootView?.findViewById<EditText>(R.id.dialogSearchMainBarEdit)?.windowToken, 0)
                return true
            }
            else -> return false
        }
    }
}
