/*
 * Resends the fragment's stored feedback value, then closes its message dialog; this needs an
 * attached activity.
 */
package app.ui.dialog

import android.view.View

class FeedbackRetryClickListener(private val fragment: ContactUsDialog) : View.OnClickListener {
    override fun onClick(widget: View?) {
        fragment.sendFeedback(fragment.feedbackValue)
        this.fragment.dialogMsg.dismissDialog(this.fragment.activity!!)
    }

}
