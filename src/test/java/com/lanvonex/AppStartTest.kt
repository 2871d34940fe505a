package com.lanvonex

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import com.lanvonex.views.activities.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherIsTheInjectedSplashScreen() {
        val app = RuntimeEnvironment.getApplication() as MyApp
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashScreenActivity::class.java.name, launch.component!!.className)

        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(launch)).setup().get()
        assertNotNull(splash.viewModelFactory)
        assertNotNull(splash.dialogMsg)
        assertNotNull(splash.connectionDetector)
        assertNotNull(splash.sessionHelper)
        assertNotNull(splash.sessionManager)
        assertNotNull(splash.viewModel)
    }
}
