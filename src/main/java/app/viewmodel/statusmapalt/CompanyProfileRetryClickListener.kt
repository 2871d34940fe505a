/*
 * Follows the same reset-then-dismiss sequence: the profile state is reset through the activity's
 * class-level helper, then the message dialog is closed.
 */
package app.viewmodel.statusmapalt

import android.view.View
import com.lanvonex.views.activities.CompanyProfileActivity

class CompanyProfileRetryClickListener(private val activity: CompanyProfileActivity) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        CompanyProfileActivity.resetState(activity)
        activity.dialogMessage.dismissDialog(activity)
    }
}
