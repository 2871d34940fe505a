/*
 * Checks the app's start against the local server: a normal start reaching the dashboard, a
 * compulsory update prompt, and the splash screen's error dialogs when the server cannot be
 * reached or there is no network. Expected dashboard counts are computed from the companies.json
 * data file rather than written as fixed numbers. Error paths steer the app before the first
 * activity starts, by changing the server's settings, the server address system property or the
 * shadow connectivity state.
 */
package com.lanvonex

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanvonex.views.activities.MainActivity
import com.lanvonex.views.activities.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ServerSocket

/** Issue 3: login at the start, the main screen's dashboard, the update prompt, and the start's error paths. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    @Test
    fun startReachesTheDashboard() {
        AppRun().use { run ->
            val main = run.start() as MainActivity
            // The scroll view turns visible once the dashboard has loaded.
            assertTrue(run.waitFor { main.requireViewById<View>(R.id.mainActScrollView).visibility == View.VISIBLE })
            // Only companies with status 1 count toward any section.
            val active = companies().filter { it["company_status"].asString == "1" }
            assertEquals(active.count { it["company_in_banner"].asString == "1" },
                main.requireViewById<ViewPager>(R.id.mainActBannerViewPager).adapter!!.count)
            // top_company 1 fills the stone strip and 2 the other strip, each capped at ten, so
            // eleven matching companies would show as ten; a missing top_company gives null, which
            // matches neither.
            assertEquals(active.count { it["company_in_top"].asString == "1" && it["top_company"]?.asString == "1" }.coerceAtMost(10),
                main.requireViewById<RecyclerView>(R.id.mainActTopStoneRecview).adapter!!.itemCount)
            assertEquals(active.count { it["company_in_top"].asString == "1" && it["top_company"]?.asString == "2" }.coerceAtMost(10),
                main.requireViewById<RecyclerView>(R.id.mainActTopOtherRecview).adapter!!.itemCount)
            // isShown needs the view and every one of its ancestors to be visible.
            for (card in listOf(R.id.mainActCatStone, R.id.mainActCatMach, R.id.mainActCatTool, R.id.mainActCatFair)) {
                assertTrue(main.requireViewById<View>(card).isShown)
            }
            assertTrue(main.requireViewById<View>(R.id.mainActFooterRootView).isShown)
        }
    }

    @Test
    fun bannerCarouselShowsTheLastBannerThenWraps() {
        AppRun().use { run ->
            val main = run.start() as MainActivity
            run.waitFor { main.requireViewById<View>(R.id.mainActScrollView).visibility == View.VISIBLE }
            assertTrue(run.showsLastPageThenWraps(main.requireViewById(R.id.mainActBannerViewPager)))
        }
    }

    @Test
    fun compulsoryUpdatePromptSendsTheStoreIntent() {
        AppRun().use { run ->
            val account = run.server.settings().getAsJsonObject("account_setting")
            account.addProperty("android_app_version", 33)
            account.addProperty("android_app_status", 1)
            val main = run.start() as MainActivity
            val dialog = run.dialog(main, R.id.updateNowBtn)!!
            assertEquals("Update Required!", dialog.requireViewById<TextView>(R.id.updateDialogTitle).text.toString())
            // A compulsory update hides Cancel, and the dialog cannot be dismissed.
            assertEquals(View.GONE, dialog.requireViewById<Button>(R.id.updateCancelBtn).visibility)
            assertFalse(shadowOf(dialog).isCancelable)

            dialog.requireViewById<Button>(R.id.updateNowBtn).performClick()
            val store = shadowOf(run.app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            assertEquals("market://details?id=com.lanvonex", store.dataString)
            // After the store intent, the activity is flagged to reload.
            assertTrue(main.needsReload)
        }
    }

    @Test
    fun serverDownShowsTheApiErrorAndRetryReachesTheMainScreen() {
        AppRun().use { run ->
            System.setProperty("standin.server", "http://localhost:" + ServerSocket(0).use { it.localPort })
            val splash = splash(run)
            val dialog = run.dialog(splash, R.id.errDialogBottomButton)!!
            assertEquals("Some error occurred", dialog.requireViewById<TextView>(R.id.errDialogMessage).text.toString())

            // The system property is pointed back at the running server before Retry, so the
            // retried start succeeds.
            System.setProperty("standin.server", run.server.baseUrl())
            dialog.requireViewById<Button>(R.id.errDialogBottomButton).performClick()
            val main = run.next() as MainActivity
            assertTrue(splash.isFinishing)
            assertTrue(run.waitFor { main.requireViewById<View>(R.id.mainActScrollView).visibility == View.VISIBLE })
        }
    }

    @Test
    fun offlineShowsNoInternetAndBackCloses() {
        AppRun().use { run ->
            val connectivity = run.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null active network makes the app treat the device as offline.
            shadowOf(connectivity).setActiveNetworkInfo(null)
            val splash = splash(run)
            val dialog = run.dialog(splash, R.id.errDialogBottomButton)!!
            assertTrue(dialog.requireViewById<TextView>(R.id.errDialogMessage).text.contains("not connected to internet"))

            // Back on the error dialog closes the splash screen, not only the dialog.
            dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            assertTrue(splash.isFinishing)
        }
    }

    /** The launcher activity alone: on these paths it opens nothing. */
    private fun splash(run: AppRun) =
        run.launch(run.app.packageManager.getLaunchIntentForPackage(run.app.packageName)!!) as SplashScreenActivity

    /**
     * The path is relative to the test's working directory, and each array element must be an
     * object or asJsonObject throws.
     */
    private fun companies(): List<JsonObject> =
        JsonParser().parse(File("stubs/server/data/companies.json").readText()).asJsonArray.map { it.asJsonObject }
}
