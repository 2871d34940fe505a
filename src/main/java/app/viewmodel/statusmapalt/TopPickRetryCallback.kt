/*
 * A function object with no arguments that asks the top pick view model to retry.
 */
package app.viewmodel.statusmapalt

import com.lanvonex.views.activities.TopPickActivity

class TopPickRetryCallback(private val activity: TopPickActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.retry()
    }
}
