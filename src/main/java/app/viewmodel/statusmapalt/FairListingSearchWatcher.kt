/*
 * Watches the fair search box and acts only on the final text. After each edit it shows or hides
 * the clear button and stores the text, or null when it is blank, as the activity's fairName.
 */
package app.viewmodel.statusmapalt

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import com.lanvonex.views.activities.FairListingActivity
import app.crash.ViewIds

class FairListingSearchWatcher(private val activity: FairListingActivity) : TextWatcher {
    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun afterTextChanged(s: Editable?) {
        val item = s.toString()
        // Text made only of spaces counts as empty: "  " becomes "" once its spaces are removed,
        // so the clear button is hidden. Tabs and other whitespace are not removed.
        if (TextUtils.isEmpty(item) || item.replace(" ", "").isEmpty()) {
            activity.findViewById<ImageView>(ViewIds.mainActSearchBarTitleClrBtn).visibility =
                View.GONE
            // An emptied field drops the name, so the next search or refresh lists every fair.
            activity.fairName = null
        } else {
            activity.findViewById<ImageView>(ViewIds.mainActSearchBarTitleClrBtn).visibility =
                View.VISIBLE
            // The text is stored as typed, with leading and trailing spaces kept, so " expo "
            // stays " expo ".
            activity.fairName = s.toString()
        }
    }
}
