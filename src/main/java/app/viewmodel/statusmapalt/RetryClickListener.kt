/*
 * Retries loading the fair detail, then dismisses the dialog that the retry button sits in.
 */
package app.viewmodel.statusmapalt

import android.view.View
import com.lanvonex.views.activities.FairActivity

class RetryClickListener(private val activity: FairActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.refreshFairDetail()
        activity.dialogMsg.dismissDialog(activity)
    }
}
