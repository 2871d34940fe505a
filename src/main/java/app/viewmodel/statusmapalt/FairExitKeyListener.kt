/*
 * Back pressed while a fair dialog is shown closes the dialog and then finishes the fair activity.
 * The listener returns true for all keys.
 */
package app.viewmodel.statusmapalt

import android.content.DialogInterface
import android.view.KeyEvent
import com.lanvonex.views.activities.FairActivity

class FairExitKeyListener(private val activity: FairActivity) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.dialogMsg.dismissDialog(activity)
            activity.finish()
        }
        return true
    }
}
