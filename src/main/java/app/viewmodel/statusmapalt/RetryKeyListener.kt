/*
 * Back pressed on a company profile dialog dismisses it and finishes the activity. The listener
 * returns true for all keys, so none reach the dialog's own handling.
 */
package app.viewmodel.statusmapalt

import android.content.DialogInterface
import android.view.KeyEvent
import com.lanvonex.views.activities.CompanyProfileActivity

class RetryKeyListener(private val activity: CompanyProfileActivity) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.dialogMessage.dismissDialog(activity)
            activity.finish()
        }
        return true
    }
}
