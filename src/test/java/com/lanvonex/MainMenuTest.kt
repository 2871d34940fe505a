/*
 * Robolectric tests drive the main screen's menu entries and its enquiry form against the server
 * that AppRun runs. They then check what the screens show and what that server recorded. Each test
 * holds an AppRun in use, so it is closed when the test ends. Each test reaches the main screen
 * through mainScreen, which waits until its content is visible. Dialog fragments are looked up by
 * tag after a short idle, and expected texts come from run.server.settings() rather than fixed
 * strings. Failures are forced by pointing the server address property at a port where nothing
 * listens, or by clearing the active network, and are undone before Retry is pressed.
 */
package com.lanvonex

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.ui.dialog.AdvertiseListingFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.lanvonex.views.activities.MainActivity
import com.lanvonex.views.activities.SubmitListingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ServerSocket

/** Issue 4: the main screen's menu (contact us and feedback, help, share, rate) and the general enquiry form. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest {

    /**
     * Every contact field must match the account_setting object the server hands out, and the like
     * button must record one app-useful submission.
     */
    @Test
    fun contactUsShowsTheSettingsAndSendsLike() {
        AppRun().use { run ->
            val main = mainScreen(run)
            val contact = open(run, main, R.id.menuActionContact, "Contact Us").requireView()
            val account = run.server.settings().getAsJsonObject("account_setting")
            assertEquals(account["site_name"].asString, text(contact, R.id.contactUsSiteName))
            assertEquals(account["site_address"].asString, text(contact, R.id.contactUsAddress))
            assertEquals(account["site_mobile_number"].asString, text(contact, R.id.contactUsMobile))
            // The screen shows phone numbers with a space before each comma, so the expected text
            // is rebuilt the same way: "a, b" becomes "a , b".
            assertEquals(account["site_phone_number"].asString.replace(", ", " , "), text(contact, R.id.contactUsPhone))
            assertEquals(account["site_emails"].asString, text(contact, R.id.contactUsEmail))
            assertEquals(account["contact_person"].asString, text(contact, R.id.contactUsPerson))

            contact.requireViewById<View>(R.id.contactUsLikeApp).performClick()
            // The !! turns a missing answer dialog into a test failure rather than a later null
            // check.
            val answer = run.dialog(main, R.id.appUsefulDialogMessage)!!
            assertEquals("Feedback Submitted", text(answer, R.id.appUsefulDialogTitle))
            assertEquals("Thank you! Glad you find the app useful.", text(answer, R.id.appUsefulDialogMessage))
            // A like is sent as "1"; single() also proves exactly one submission was stored.
            assertEquals("1", run.server.submitted("app-useful").single()["app_useful"])
        }
    }

    /**
     * The Contact Us dialog is also reachable from the advertise tab of the listing screen opened
     * by the free-listing button.
     */
    @Test
    fun advertiseTabButtonOpensContactUs() {
        AppRun().use { run ->
            val main = mainScreen(run)
            main.requireViewById<Button>(R.id.mainActFreeAdRegBtn).performClick()
            val submit = run.next() as SubmitListingActivity
            // Tab index 1 is the advertise tab; the idle lets the pager attach its fragment before
            // it is looked up.
            submit.requireViewById<TabLayout>(R.id.submitAdActTabLayout).getTabAt(1)!!.select()
            run.idle(200)
            val advertise = submit.supportFragmentManager.fragments.filterIsInstance<AdvertiseListingFragment>().single()
            advertise.requireView().requireViewById<Button>(R.id.contactUsSmallBottomButton).performClick()
            run.idle(200)
            // The dialog lives in the listing screen's fragment manager, not the main screen's,
            // because that activity is the one on top.
            val contact = (submit.supportFragmentManager.findFragmentByTag("Contact Us") as DialogFragment).requireView()
            assertEquals(run.server.settings().getAsJsonObject("account_setting")["site_name"].asString,
                text(contact, R.id.contactUsSiteName))
        }
    }

    /**
     * The dislike feedback first fails against a dead address, then fails offline, and succeeds
     * only once both the network and the address are restored.
     */
    @Test
    fun feedbackErrorOffersRetryOnlineAndNoInternetOffline() {
        AppRun().use { run ->
            val main = mainScreen(run)
            val contact = open(run, main, R.id.menuActionContact, "Contact Us").requireView()
            // ServerSocket(0) takes a free port and use closes it at once, so nothing listens
            // there and the request fails.
            System.setProperty("standin.server", "http://localhost:" + ServerSocket(0).use { it.localPort })
            contact.requireViewById<View>(R.id.contactUsDislikeApp).performClick()
            var error = run.dialog(main, R.id.errDialogBottomButton)!!
            assertEquals("Some error occurred", text(error, R.id.errDialogMessage))

            val connectivity = run.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network, the Retry button must report that the device is not
            // connected instead of sending again.
            shadowOf(connectivity).setActiveNetworkInfo(null)
            error.requireViewById<Button>(R.id.errDialogBottomButton).performClick()
            // Retry replaces the error dialog, so the new one is fetched before its message is
            // read.
            error = run.dialog(main, R.id.errDialogBottomButton)!!
            assertTrue(text(error, R.id.errDialogMessage).contains("not connected to internet"))

            System.setProperty("standin.server", run.server.baseUrl())
            error.requireViewById<Button>(R.id.errDialogBottomButton).performClick()
            run.dialog(main, R.id.appUsefulDialogMessage)!!
            // A dislike is sent as "2". single() shows that neither failed attempt left a stored
            // submission.
            assertEquals("2", run.server.submitted("app-useful").single()["app_useful"])
        }
    }

    @Test
    fun helpShowsTheHelpMessageMobileAndMail() {
        AppRun().use { run ->
            val main = mainScreen(run)
            // The help dialog is opened under the tag "Help Support" and must show the top-level
            // help_message plus the account's mobile and e-mail.
            val help = open(run, main, R.id.menuActionHelp, "Help Support").requireView()
            val settings = run.server.settings()
            assertEquals(settings["help_message"].asString, text(help, R.id.contactDialogHelpMsg))
            assertEquals(settings.getAsJsonObject("account_setting")["site_mobile_number"].asString, text(help, R.id.contactDialogMob))
            assertEquals(settings.getAsJsonObject("account_setting")["site_emails"].asString, text(help, R.id.contactDialogMail))
            assertTrue(help.requireViewById<View>(R.id.emailView).isShown)
        }
    }

    @Test
    fun shareSendsTheLogoAndTheShareText() {
        AppRun().use { run ->
            val main = mainScreen(run)
            // The share action starts a chooser wrapping an ACTION_SEND intent, and it is read
            // back from the application's started-activity queue.
            shadowOf(main).clickMenuItem(R.id.menuActionShare)
            val chooser = shadowOf(run.app).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            // The class-typed getParcelableExtra overload is used to unwrap the inner intent from
            // EXTRA_INTENT.
            val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, share.action)
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(main.getString(R.string.app_share_msg)))
            // Besides the share message, the text must carry the store link with this package id.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=com.lanvonex"))
            // Another app gets the logo through a content URI, not a path into this app's cache
            val image = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            assertEquals("content", image.scheme)
            // Reading OpenableColumns.SIZE through the content resolver proves the URI resolves to
            // a file with bytes in it.
            val size = run.app.contentResolver.query(image, null, null, null, null)!!.use { it.moveToFirst(); it.getLong(it.getColumnIndex(OpenableColumns.SIZE)) }
            assertTrue(size > 0)
        }
    }

    @Test
    fun rateSendsTheStoreIntent() {
        AppRun().use { run ->
            val main = mainScreen(run)
            shadowOf(main).clickMenuItem(R.id.menuActionRate)
            val store = shadowOf(run.app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, store.action)
            // Rating opens the market scheme URI for this package directly.
            assertEquals("market://details?id=com.lanvonex", store.dataString)
        }
    }

    /**
     * A valid enquiry must be stored as type 1, with the mobile number prefixed, and every field
     * must be emptied afterwards.
     */
    @Test
    fun generalEnquiryIsSentAsType1AndTheFormIsReset() {
        AppRun().use { run ->
            val main = mainScreen(run)
            val form = enquiryForm(run, main)
            fill(form, "Ravi Kumar", "ravi@example.com", "9876543210", "Stone Traders", "Need granite slabs")
            form.requireViewById<Button>(R.id.enquiryMainSubmitBtn).performClick()
            val answer = run.dialog(main, R.id.appUsefulDialogMessage)!!
            assertEquals("Enquiry Submitted", text(answer, R.id.appUsefulDialogTitle))
            assertEquals("Thank you! Your enquiry has been sent. We will contact you soon.", text(answer, R.id.appUsefulDialogMessage))
            val sent = run.server.submitted("enquiry").single()
            assertEquals("1", sent["enquiry_type"])
            // The form adds the country prefix: "9876543210" is sent as "+91-9876543210".
            assertEquals("+91-9876543210", sent["mobile_number"])
            assertEquals("Stone Traders", sent["your_business"])
            // All five inputs filled by fill must be empty after success.
            for (edit in listOf(R.id.enquiryMainNameEdit, R.id.enquiryMainEmailEdit, R.id.enquiryMainMobEdit,
                    R.id.enquiryMainBusinessEdit, R.id.enquiryMainMsgEdit)) {
                assertEquals("", text(form, edit))
            }
        }
    }

    /**
     * The checks run in two phases: an empty name blocks the submit, and a half-typed e-mail sets
     * its error while the text is typed.
     */
    @Test
    fun enquiryFormRefusesAnEmptyAndAMalformedField() {
        AppRun().use { run ->
            val main = mainScreen(run)
            val form = enquiryForm(run, main)
            fill(form, "", "ravi@example.com", "9876543210", "Stone Traders", "")
            form.requireViewById<Button>(R.id.enquiryMainSubmitBtn).performClick()
            // The message field is also empty here, yet only the name carries an error, so the
            // message is optional.
            assertEquals("Please enter name", form.requireViewById<TextInputLayout>(R.id.enquiryMainNameInputLayout).error)

            fill(form, "Ravi Kumar", "ravi@", "9876543210", "Stone Traders", "")
            // The name error clears as soon as the field is refilled, before any new submit click.
            assertNull(form.requireViewById<TextInputLayout>(R.id.enquiryMainNameInputLayout).error)
            // The e-mail error is already set while typing, with no submit click.
            assertNotNull(form.requireViewById<TextInputLayout>(R.id.enquiryMainEmailInputLayout).error)
            form.requireViewById<Button>(R.id.enquiryMainSubmitBtn).performClick()
            // Waiting 500 ms gives any request time to arrive, so the empty list shows that
            // nothing was sent.
            run.idle(500)
            assertTrue(run.server.submitted("enquiry").isEmpty())
        }
    }

    /**
     * A failed enquiry shows "Submission Failed!", and its Retry resends the same form once the
     * server is reachable again.
     */
    @Test
    fun failedEnquiryOffersRetry() {
        AppRun().use { run ->
            val main = mainScreen(run)
            val form = enquiryForm(run, main)
            fill(form, "Ravi Kumar", "ravi@example.com", "9876543210", "Stone Traders", "")
            System.setProperty("standin.server", "http://localhost:" + ServerSocket(0).use { it.localPort })
            form.requireViewById<Button>(R.id.enquiryMainSubmitBtn).performClick()
            val error = run.dialog(main, R.id.errDialogBottomButton)!!
            assertEquals("Submission Failed!", text(error, R.id.errDialogTitle))

            System.setProperty("standin.server", run.server.baseUrl())
            error.requireViewById<Button>(R.id.errDialogBottomButton).performClick()
            run.dialog(main, R.id.appUsefulDialogMessage)!!
            // single() shows that the failed attempt stored nothing and the retry stored one
            // enquiry.
            assertEquals("Ravi Kumar", run.server.submitted("enquiry").single()["name"])
        }
    }

    /**
     * Starts the app and fails the test if the main scroll view never becomes visible, which marks
     * the end of loading.
     */
    private fun mainScreen(run: AppRun): MainActivity {
        val main = run.start() as MainActivity
        assertTrue(run.waitFor { main.requireViewById<View>(R.id.mainActScrollView).visibility == View.VISIBLE })
        return main
    }

    /**
     * Clicks a menu item through the activity shadow, idles 200 ms, then returns the dialog
     * fragment with that tag. The cast throws if no fragment exists.
     */
    private fun open(run: AppRun, main: MainActivity, item: Int, tag: String): DialogFragment {
        shadowOf(main).clickMenuItem(item)
        run.idle(200)
        return main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /**
     * Opens the enquiry form from the main screen's button and returns the root view of the dialog
     * tagged "Enquiry Us".
     */
    private fun enquiryForm(run: AppRun, main: MainActivity): View {
        main.requireViewById<Button>(R.id.mainActEnquiryBtn).performClick()
        run.idle(200)
        return (main.supportFragmentManager.findFragmentByTag("Enquiry Us") as DialogFragment).requireView()
    }

    /**
     * Sets all five inputs in one call. setText fires the fields' text watchers, which is how
     * errors can clear without a submit.
     */
    private fun fill(form: View, name: String, email: String, mobile: String, business: String, message: String) {
        form.requireViewById<EditText>(R.id.enquiryMainNameEdit).setText(name)
        form.requireViewById<EditText>(R.id.enquiryMainEmailEdit).setText(email)
        form.requireViewById<EditText>(R.id.enquiryMainMobEdit).setText(mobile)
        form.requireViewById<EditText>(R.id.enquiryMainBusinessEdit).setText(business)
        form.requireViewById<EditText>(R.id.enquiryMainMsgEdit).setText(message)
    }


    /**
     * Two overloads read a TextView's text, one from a fragment view and one from a Dialog.
     */
    private fun text(view: View, id: Int) = view.requireViewById<TextView>(id).text.toString()

    private fun text(dialog: Dialog, id: Int) = dialog.requireViewById<TextView>(id).text.toString()
}
