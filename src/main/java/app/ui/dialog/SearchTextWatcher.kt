/*
 * Shows or hides the company search clear button as the text changes, and copies non-blank text
 * into the fragment's companyName.
 */
package app.ui.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import app.crash.ViewIds

class SearchTextWatcher(private val fragment: CompanyListingFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val actText = s.toString()
        // Hide the clear button while the text is empty or only spaces
        if (actText.isEmpty() || actText.replace(" ", "").isEmpty()) {
            fragment.rootView.findViewById<ImageView>(ViewIds.mainActSearchBarTitleClrBtn).visibility = View.GONE
        } else {
            fragment.rootView.findViewById<ImageView>(ViewIds.mainActSearchBarTitleClrBtn).visibility = View.VISIBLE
            fragment.companyName = s.toString()
        }
    }
}
