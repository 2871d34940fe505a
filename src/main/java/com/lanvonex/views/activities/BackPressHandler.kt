package com.lanvonex.views.activities

import android.app.Activity

/**
 * Back on the listing screen closes it.
 */
object BackPressHandler {

    fun handle(activity: Activity) {
        activity.finish()
    }
}
