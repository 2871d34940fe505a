/*
 * Reloads the fair detail, then closes the message dialog that holds the tapped button.
 */
package app.viewmodel.statusmapalt

import android.view.View
import com.lanvonex.views.activities.FairActivity

class FairReloadClickListener(private val activity: FairActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.refreshFairDetail()
        activity.dialogMsg.dismissDialog(activity)
    }
}
