/*
 * Builds a title-less dialog with a transparent window background for the held activity, and sets
 * the given layout as its content when one is passed.
 */
package app.ui.dialog2

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

class DialogFactory(var activity: Activity?) {

    fun createDialog(layoutId: Int?): Dialog {
        // The activity must be non-null by the time this runs, or the !! throws.
        val dialog=Dialog(activity!!)
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        layoutId?.let {
            dialog.setContentView(layoutId)
        }

        return dialog
    }
}
