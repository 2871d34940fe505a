/*
 * Resolves the package's launcher intent, starts that activity and checks it is the splash screen
 * with each injected member filled in.
 */
package com.lanvonex

import com.lanvonex.views.activities.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherIsTheInjectedSplashScreen() {
        AppRun().use { run ->
            val launch = run.app.packageManager.getLaunchIntentForPackage(run.app.packageName)!!
            // The cast throws before any assertion if the launcher resolves to some other
            // activity.
            val splash = run.launch(launch) as SplashScreenActivity
            assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)
            // Only non-null is checked, which shows that injection ran but not what it provided.
            assertNotNull(splash.viewModelFactory)
            assertNotNull(splash.dialogMsg)
            assertNotNull(splash.connectionDetector)
            assertNotNull(splash.appSettings)
            assertNotNull(splash.gson)
            assertNotNull(splash.viewModel)
        }
    }
}
