/*
 * On Back in a fair screen dialog, dismisses the dialog and finishes the fair activity. Every key,
 * Back or not, is reported as consumed.
 */
package app.viewmodel.statusmapalt

import android.content.DialogInterface
import android.view.KeyEvent
import com.lanvonex.views.activities.FairActivity

class ErrorKeyListener(private val activity: FairActivity) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.dialogMsg.dismissDialog(activity)
            activity.finish()
        }
        return true
    }
}
