/*
 * On a tap, resets the company profile's state through the activity's class-level helper, then
 * dismisses the message dialog that holds the button.
 */
package app.viewmodel.statusmapalt

import android.view.View
import com.lanvonex.views.activities.CompanyProfileActivity

class CompanyProfileReloadClickListener(private val activity: CompanyProfileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        CompanyProfileActivity.resetState(activity)
        activity.dialogMessage.dismissDialog(activity)
    }

}
