package app.ui.dialog

import android.view.View

/**
 * Close dialog view click listener
 *
 * @param fragment instance of [CompanySearchDialog]
 */
class CloseDialogClickListener(private val fragment: CompanySearchDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        // Applies the search text before closing so the typed text is kept.
        fragment.applySearchText()
        fragment.dialogMsg.dismissDialog(fragment.activity!!)
    }
}
