/*
 * On the splash dialog, Back only dismisses the dialog and leaves the activity running. All keys
 * are reported as consumed.
 */
package app.viewmodel.statusmapalt

import android.content.DialogInterface
import android.view.KeyEvent
import com.lanvonex.views.activities.SplashScreenActivity

class SplashBackKeyListener(val activity: SplashScreenActivity) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.dialogMsg.dismissDialog(activity)
        }
        return true
    }
}
