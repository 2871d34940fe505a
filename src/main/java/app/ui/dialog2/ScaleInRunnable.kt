/*
 * Runnable that scales a view's height from zero to full about its center over 400 ms; any
 * exception or error, including a null view, is logged rather than thrown.
 */
package app.ui.dialog2

import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

class ScaleInRunnable(private val view: View?): Runnable {

    override fun run() {

        try {
            val animation = ScaleAnimation(1f, 1f, 0f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            animation.duration = 400
            view!!.startAnimation(animation)
        }catch (exc: Exception) {
            Log.d("Exc_Animation_Device", "$exc")
        }catch (error: Error) {
            Log.d("Exc_Error_Device", "$error")
        }

    }
}
