/*
 * Activity lifecycle callbacks that, once registered on an Application, inject each activity as it
 * is created. The other lifecycle events are deliberately empty.
 */
package app.injection

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleHandler: Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This runs from within the activity's super.onCreate, so injected members can be used
        // once that call returns.
        ActivityInjection.inject(activity)
    }

    override fun onActivityResumed(activity: Activity) {
     }
}
