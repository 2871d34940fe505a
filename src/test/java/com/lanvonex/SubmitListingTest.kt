/*
 * Robolectric tests open the listing screen from the main screen's free-listing button and drive
 * its form, pickers, tabs and pager against the server that AppRun runs. fillValidForm chains the
 * flow: choose an industry on the spinner, then use pick to tick sub-categories and a business
 * type in their AlertDialogs, then fill every required field. The submission stored by the server
 * is then checked for the ids those choices map to, and the form must return to its placeholders.
 * Other tests cover a missing industry list, a bad e-mail, the advertise tab and tab switching by
 * tap, swipe and the toolbar's up button.
 */
package com.lanvonex

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.data.AppCache
import app.ui.dialog.ContactUsDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.lanvonex.views.activities.SubmitListingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SubmitListingTest {

    /** From the main screen's free-listing button to the listing screen. */
    private fun open(run: AppRun): Activity {
        val main = run.start()
        main.findViewById<Button>(R.id.mainActFreeAdRegBtn).performClick()
        val screen = run.next()!!
        assertTrue(screen is SubmitListingActivity)
        return screen
    }

    /** Opens a picker, ticks the named rows and confirms; returns the names the picker offered. */
    private fun pick(run: AppRun, screen: Activity, picker: Int, vararg names: String): List<String> {
        screen.findViewById<View>(picker).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val list = dialog.listView
        // The offered names come from the dialog's list adapter, read before anything is ticked.
        val offered = (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
        // Each matching row is clicked like a real tap; names the picker does not offer are
        // silently skipped.
        for (i in offered.indices) if (offered[i] in names) list.performItemClick(list.adapter.getView(i, null, list), i, i.toLong())
        // The positive button confirms the ticks, and the short idle lets the screen update its
        // summary text.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        run.idle(100)
        return offered
    }

    private fun field(screen: Activity, id: Int) = screen.findViewById<TextInputLayout>(id)

    /** Industry "Stones" with two of its sub-categories and one business type, and every required field. */
    private fun fillValidForm(run: AppRun, screen: Activity) {
        // Position 0 of the spinner is the placeholder, so real industries start at 1.
        val industry = screen.findViewById<AppCompatSpinner>(R.id.freeListingIndustrySelSpin)
        assertEquals(listOf("Select Industry*", "Stones", "Machinery", "Tools"),
            (0 until industry.adapter.count).map { industry.adapter.getItem(it).toString() })
        // Selecting "Stones" loads its sub-categories, and the idle waits for them before the
        // picker opens.
        industry.setSelection(1)
        run.idle()
        assertEquals(listOf("Granite", "Marble", "Sandstone", "Slate", "Quartzite"),
            pick(run, screen, R.id.freeListingCatSelSpin, "Granite", "Marble"))
        pick(run, screen, R.id.freeListingBusnsSelSpin, "Exporter")
        assertEquals("Granite, Marble", screen.findViewById<TextView>(R.id.freeListingCatSelTxt).text.toString())
        // Every entry of required is filled, so any refusal comes from the pickers or from a
        // changed value.
        required.forEach { (id, text) -> field(screen, id).editText!!.setText(text) }
    }

    /**
     * Required inputs, keyed by their TextInputLayout ids, with values that pass the form's
     * checks.
     */
    private val required = mapOf(R.id.freeListingCompanyNameTIL to "Rock Works", R.id.freeListingAddressTIL to "4 Quarry Road",
        R.id.freeListingCityTIL to "Jaipur", R.id.freeListingPinTIL to "302001", R.id.freeListingStatTIL to "Rajasthan",
        R.id.freeListingCountryTIL to "India", R.id.freeListingMobTIL to "9876543210",
        R.id.freeListingEmailTIL to "sales@rock.example", R.id.freeListingProductTIL to "Slabs")

    @Test
    fun freeListingIsSentWithTheChosenIdsStoredAndTheFormReset() {
        AppRun().use { run ->
            val screen = open(run)
            assertTrue(screen.findViewById<TextView>(R.id.txtListingPlan).text.startsWith("Free listing"))
            fillValidForm(run, screen)
            screen.findViewById<Button>(R.id.freeListingSubmitBtn).performClick()
            // The submission is polled for, then a 300 ms idle lets the answer dialog and the form
            // reset follow.
            assertTrue(run.waitFor { run.server.submitted("free-enquiry").isNotEmpty() })
            run.idle(300)

            val stored = run.server.submitted("free-enquiry").single()
            assertEquals("Rock Works", stored["company_name"])
            // The mobile number gets the same "+91-" prefix as on the enquiry form.
            assertEquals("+91-9876543210", stored["mobile_number"])
            assertEquals("1", stored["category_id"])
            // The two ticked sub-categories go as ids joined by commas, "4,5", and the single
            // business type goes as "2".
            assertEquals("4,5", stored["sub_category_id"])
            assertEquals("2", stored["business_type_ids"])
            assertEquals("Slabs", stored["product_field"])
            val answer = ShadowDialog.getLatestDialog()
            assertTrue(answer.isShowing)
            assertEquals("Thank you! Your free listing has been submitted and will appear after review.",
                answer.findViewById<TextView>(R.id.appUsefulDialogMessage).text.toString())
            // After success, the text fields empty, the industry spinner returns to its
            // placeholder and the category summary returns to "Select Category*".
            assertEquals("", field(screen, R.id.freeListingCompanyNameTIL).editText!!.text.toString())
            assertEquals(0, screen.findViewById<AppCompatSpinner>(R.id.freeListingIndustrySelSpin).selectedItemPosition)
            assertEquals("Select Category*", screen.findViewById<TextView>(R.id.freeListingCatSelTxt).text.toString())
        }
    }

    @Test
    fun withNoIndustryListSubmitSendsNothing() {
        AppRun().use { run ->
            val main = run.start()
            // The cached categories are cleared before the listing screen opens, so it has no
            // industry list. A submit with all text fields filled must still send nothing.
            AppCache.categories = null
            main.findViewById<Button>(R.id.mainActFreeAdRegBtn).performClick()
            val screen = run.next()!!
            required.forEach { (id, text) -> field(screen, id).editText!!.setText(text) }
            screen.findViewById<Button>(R.id.freeListingSubmitBtn).performClick()
            run.idle()
            assertTrue(run.server.submitted("free-enquiry").isEmpty())
        }
    }

    @Test
    fun formRefusesAMalformedEmail() {
        AppRun().use { run ->
            val screen = open(run)
            fillValidForm(run, screen)
            // "sales@rock" has no dot after the @, and the form refuses it while the other fields
            // stay valid.
            field(screen, R.id.freeListingEmailTIL).editText!!.setText("sales@rock")
            screen.findViewById<Button>(R.id.freeListingSubmitBtn).performClick()
            run.idle()
            assertEquals("Plese enter valid email", field(screen, R.id.freeListingEmailTIL).error.toString())
            assertTrue(run.server.submitted("free-enquiry").isEmpty())
        }
    }

    @Test
    fun advertiseTabShowsTheTariffPlanAndItsButtonOpensContactUs() {
        AppRun().use { run ->
            val screen = open(run) as FragmentActivity
            screen.findViewById<TabLayout>(R.id.submitAdActTabLayout).getTabAt(1)!!.view.performClick()
            run.idle(200)
            // The plan's HTML is rendered: its tags are gone, its line breaks kept
            assertEquals("Silver: logo and profile page, 12 months.\nGold: Silver plus gallery and top listing, 12 months.",
                screen.findViewById<TextView>(R.id.txtTariffPlan).text.lines().take(2).joinToString("\n"))
            // The advertise tab's small button opens a ContactUsDialog under the "Contact Us" tag.
            screen.findViewById<Button>(R.id.contactUsSmallBottomButton).performClick()
            run.idle(300)
            assertTrue(screen.supportFragmentManager.findFragmentByTag("Contact Us") is ContactUsDialog)
        }
    }

    @Test
    fun tabsSwitchByTapAndSwipeAndBackLeaves() {
        AppRun().use { run ->
            val screen = open(run)
            val pager = screen.findViewById<ViewPager>(R.id.submitAdActViewPager)
            val tabs = screen.findViewById<TabLayout>(R.id.submitAdActTabLayout)
            // A drag across most of the pager's width moves it to page 1, and the tabs follow it.
            swipeLeft(pager)
            run.idle(300)
            assertEquals(1, pager.currentItem)
            assertEquals(1, tabs.selectedTabPosition)
            tabs.getTabAt(0)!!.view.performClick()
            run.idle(300)
            assertEquals(0, pager.currentItem)
            val toolbar = screen.findViewById<Toolbar>(R.id.submitAdActToolbar)
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
            assertTrue(screen.isFinishing)
        }
    }

    /** A finger dragged from the right edge to the left across the pager. */
    private fun swipeLeft(pager: View) {
        // The drag goes down at 90% of the width, then makes ten moves 8% further left each, 10 ms
        // apart, and lifts at 10% after 110 ms. The tenth move, at 0.9 minus 0.8, already reaches
        // that 10%.
        val start = SystemClock.uptimeMillis()
        val y = pager.height / 2f
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, pager.width * 0.9f, y, 0))
        for (i in 1..10) {
            pager.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, pager.width * (0.9f - i * 0.08f), y, 0))
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, pager.width * 0.1f, y, 0))
    }
}
