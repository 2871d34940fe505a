/*
 * Back on the company profile dialog first dismisses the dialog, then finishes the activity.
 */
package app.viewmodel.statusmapalt

import android.content.DialogInterface
import android.view.KeyEvent
import com.lanvonex.views.activities.CompanyProfileActivity

class CompanyProfileDismissKeyListener(private val activity: CompanyProfileActivity) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.dialogMessage.dismissDialog(activity)
            activity.finish()
        }
        // Every key is reported as handled, so the dialog's own key handling never runs, Back
        // included.
        return true
    }
}
