/*
 * Handles the result of a feedback submission on the contact dialog. It removes the wait dialog
 * first, then shows either a thank-you dialog or an error dialog whose retry and back-key
 * listeners depend on whether the device is online. All dialog work goes through the fragment's
 * shared dialog helper, and the view lookups read the helper's dialog after createDialog has run.
 */
package app.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.crash.ViewIds
import app.ui.dialog2.DialogHelper
import com.lanvonex.R
import com.lanvonex.models.BaseResponse

class FeedbackResponseObserver<T>(private val fragment: ContactUsDialog) : Observer<T> {

    override fun onChanged(t: T) {
        val response = t as BaseResponse
        // The wait dialog is taken down before either branch, so it never stays behind the result
        // dialog.
        fragment.dialogMsg.dismissPleaseWait(fragment.activity!!)
        if (response.status) {
            val message = response.message
            fragment.dialogMsg.createDialog(fragment.activity!!, R.layout.dialog_app_useful_response)
            // The success dialog can be dismissed by the user.
            fragment.dialogMsg.dialog?.setCancelable(true)

            fragment.dialogMsg.dialog?.findViewById<TextView>(ViewIds.appUsefulDialogTitle)
                ?.text = "Feedback Submitted"
            // A null message keeps the layout's own message text.
            if (message != null)
                fragment.dialogMsg.dialog?.findViewById<TextView>(ViewIds.appUsefulDialogMessage)
                    ?.text = message
            fragment.dialogMsg.dialog?.findViewById<View>(ViewIds.appUsefulDialogFooterMsg)?.visibility = View.GONE
            fragment.dialogMsg.dialog?.findViewById<ImageView>(ViewIds.contactDialogTopIcon)
                ?.setImageResource(R.drawable.ic_thank_you)
            // Any exception from posting to the root view or showing the dialog is caught and
            // ignored, and the success dialog is then just not shown.
            try {
                DialogHelper.postToView(fragment.dialogMsg.dialog?.findViewById<RelativeLayout>(ViewIds.errDialogRootView))
                fragment.dialogMsg.dialog?.show()

            } catch (e1: Exception) {
            }

        } else {
            // A failure while online offers a retry that sends the feedback again. Offline shows the
            // no-internet variant with its own back-key handling.
            if (fragment.connectionDetector.isOnline) {
                fragment.dialogMsg.createDialog(fragment.activity!!, R.layout.dialog_error)
                fragment.dialogMsg.showError("Retry", FeedbackRetryClickListener(fragment), false)
                fragment.dialogMsg.dialog?.setOnKeyListener(BackKeyListener(fragment))
            } else {
                fragment.dialogMsg.createDialog(fragment.activity!!, R.layout.dialog_error)
                fragment.dialogMsg.showNoInternetError(
                    "Retry",
                    OfflineFeedbackRetryClickListener(fragment),
                    false
                )
                fragment.dialogMsg.dialog?.setOnKeyListener(OfflineFeedbackBackKeyListener(fragment))
            }
        }
    }
}
