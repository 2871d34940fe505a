/*
 * Runs on a Timer thread and posts its runnable through the handler each tick.
 */
package com.lanvonex.views.activities

import android.os.Handler

import java.util.TimerTask

class PostTimerTask(private val handler: Handler, private val runnable: Runnable) : TimerTask() {

    override fun run() {
        handler.post(runnable)
    }
}
