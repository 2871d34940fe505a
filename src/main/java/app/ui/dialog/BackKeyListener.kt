/*
 * Handles keys on a contact dialog: on back it dismisses the fragment's message dialog, then the
 * fragment's own dialog.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyListener(private val fragment: ContactUsDialog) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Throws if the fragment is no longer attached to an activity.
                this.fragment.dialogMsg.dismissDialog(this.fragment.activity!!)
                this.fragment.dialog?.dismiss()
            }
        }
        // Only back is consumed; other keys go on to the dialog
        return keyCode == KeyEvent.KEYCODE_BACK
    }

}
