package app.ui.dialog

import android.view.View

/**
 * Close dialog view click listener
 *
 * @param fragment instance of [CompanySearchDialog]
 */
class ErrorDialogOkClickListener(private val fragment: CompanySearchDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        // Applies the search text before the error dialog closes so it is kept.
        fragment.applySearchText()
        fragment.dialogMsg.dismissDialog(fragment.activity!!)
    }
}
