package app.crash

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import com.lanvonex.views.activities.SplashScreenActivity
import kotlin.system.exitProcess

class CrashHandler(private val mContext: Context) : Thread.UncaughtExceptionHandler {

    /**
     * Logs the trace, schedules the splash screen to relaunch through AlarmManager, then ends the
     * process with status 2.
     */
    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.v("MyExceptionHandler", "PrintStackTrace " + Log.getStackTraceString(e));
        // Schedule a restart of the splash screen, then end the process
        val mIntent = Intent(mContext, SplashScreenActivity::class.java)
        mIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        val mPendingIntent = PendingIntent.getActivity(mContext, 1001, mIntent, PendingIntent.FLAG_ONE_SHOT)
        val mgr = mContext.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The alarm is set with AlarmManager.set(type, triggerAtMillis, operation). It must
        // come before exitProcess, because nothing after that line runs.
        mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 1000L, mPendingIntent)
        exitProcess(2)
    }
}
