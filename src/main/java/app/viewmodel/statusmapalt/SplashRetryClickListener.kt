/*
 * A tap on retry asks the splash screen's class-level helper to try the connection again, then
 * dismisses the dialog.
 */
package app.viewmodel.statusmapalt

import android.view.View
import com.lanvonex.views.activities.SplashScreenActivity

class SplashRetryClickListener(private val activity: SplashScreenActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SplashScreenActivity.retryConnection(activity)
        activity.dialogMsg.dismissDialog(activity)
    }
}
