package app.ui.dialog

import android.view.View

/**
 * Cancel dialog
 *
 * @param fragment instance of [CompanyEnquiryDialog]
 */
class DialogCancelClickListener(private val fragment: CompanyEnquiryDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.dismiss()
    }
}
