package com.lanvonex

import android.app.Activity
import android.app.Dialog
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import app.data.AppCache
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.StandInServer

/**
 * Runs the app as a user would under Robolectric: the stand-in server in-process on a free port (requests reach it through the
 * networking stand-in's `standin.server` setting, images through the JVM's HTTP proxy setting), the launcher activity as the
 * manifest gives it, and each activity the app starts.
 */
class AppRun : AutoCloseable {
    val server = StandInServer()
    val app: MyApp = RuntimeEnvironment.getApplication() as MyApp

    init {
        // A new process: no location chosen yet (AppCache outlives a test in this JVM)
        AppCache.selectedLocation = null
        AppCache.selectedCountry = null
        AppCache.selectedState = null
        AppCache.selectedCity = null
        server.start(0)
        System.setProperty("standin.server", server.baseUrl())
        System.setProperty("http.proxyHost", server.baseUrl().substringAfter("://").substringBeforeLast(":"))
        System.setProperty("http.proxyPort", server.baseUrl().substringAfterLast(":"))
    }

    /** Starts the launcher activity and follows the app to the screen it opens next (the main screen after login). */
    fun start(): Activity {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = launch(launch)
        return next() ?: splash
    }

    /** Starts the activity an intent names, as the system would. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        idle()
        return activity
    }

    /** The activity the app started last, launched; null when it started none since the last call. */
    fun next(): Activity? {
        var intent: Intent? = null
        waitFor { shadowOf(app).peekNextStartedActivity()?.component != null }
        while (true) intent = shadowOf(app).nextStartedActivity?.takeIf { it.component != null } ?: break
        return intent?.let { launch(it) }
    }

    /** Runs the main looper until the app is quiet: network answers and their callbacks included. */
    fun idle(millis: Long = 1500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return condition()
    }

    /**
     * The dialog on show over that activity that holds the view, waited for as in [waitFor]; null when none came. Dialogs of
     * another run's activities (a late answer to an earlier test) don't count.
     */
    fun dialog(activity: Activity, viewId: Int): Dialog? {
        var found: Dialog? = null
        waitFor {
            found = ShadowDialog.getShownDialogs().lastOrNull {
                var owner = it.context
                while (owner is ContextWrapper && owner !is Activity) owner = owner.baseContext
                it.isShowing && owner === activity && it.findViewById<View>(viewId) != null
            }
            found != null
        }
        return found
    }

    /** A row of the list's type at [i] that has no position, as a row being removed or not yet laid out has. */
    fun unboundRow(list: RecyclerView, i: Int = 0): View =
        list.adapter!!.let { it.createViewHolder(list, it.getItemViewType(i)).itemView }

    /** Sets the auto-advancing pager one page before its last, then waits for it to show the last page and to wrap to the first. */
    fun showsLastPageThenWraps(pager: ViewPager): Boolean {
        val last = pager.adapter!!.count - 1
        pager.currentItem = last - 1
        return waitFor { pager.currentItem == last } && waitFor { pager.currentItem == 0 }
    }

    override fun close() {
        server.stop()
        System.clearProperty("standin.server")
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }
}
