/*
 * Closes the message dialog and the search dialog when the back key is pressed.
 */
package app.ui.dialog

import android.content.DialogInterface
import android.view.KeyEvent

/**
 * Back key listener to dismiss dialog
 *
 * @param fragment instance of [CompanySearchDialog]
 */
class ErrorDialogBackKeyListener(private val fragment: CompanySearchDialog) : DialogInterface.OnKeyListener {

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            fragment.dialogMsg.dismissDialog(fragment.activity!!)
            fragment.dialog?.dismiss()
        }
        // Only the back key counts as handled; all other keys go on to the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
