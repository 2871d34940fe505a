/*
 * Resends the stored feedback value through the dialog, then dismisses the message dialog.
 */
package app.ui.dialog

import android.view.View

internal class OfflineFeedbackRetryClickListener(private val dialog: ContactUsDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.sendFeedback(
            dialog.feedbackValue
        )
        dialog.dialogMsg.dismissDialog(dialog.getActivity()!!)
    }
}
