package app.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent

internal class OfflineFeedbackBackKeyListener(private val dialog: ContactUsDialog) :
    DialogInterface.OnKeyListener {
    /**
     * Only Back is consumed. It closes both the message dialog and this dialog.
     */
    override fun onKey(dialog2: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.dialog.dialogMsg.dismissDialog(this.dialog.getActivity()!!)
            this.dialog.getDialog()?.dismiss()
        }
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
