package com.lanvonex.views.activities

import android.app.Activity

/**
 * Leaves a screen on back: the activity is finished, so the screen below it shows again.
 */
object NavigationHelper {

    fun leave(activity: Activity) {
        activity.finish()
    }
}
