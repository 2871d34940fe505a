package app.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back key listener to dismiss dialog
 *
 * @param fragment instance of [CompanySearchDialog]
 */
class DismissOnBackKeyListener(private val fragment: CompanySearchDialog) : DialogInterface.OnKeyListener {

    /**
     * Returns true for back alone; other keys go on to the dialog.
     */
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Closes both the message dialog and the fragment's own dialog.
            fragment.dialogMsg.dismissDialog(fragment.activity!!)
            fragment.dialog?.dismiss()
        }
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
