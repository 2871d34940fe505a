/*
 * Robolectric tests drive the company-name search and the location picker that both open from the
 * main screen's search bar, against the server that AppRun runs. Each dialog fragment is found by
 * its tag once its view exists, and rows are read by laying the RecyclerView out at a fixed phone
 * size so its holders are bound. The location picker walks country, then state, then city, and
 * Back climbs one level. The chosen label is written back to the main screen and narrows the
 * company listing opened next. Failures are forced by stopping the server and restarting it on the
 * same port before Retry or Refresh.
 */
package com.lanvonex

import android.app.Activity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.data.AppCache
import com.lanvonex.views.activities.CompanyListingActivity
import com.lanvonex.views.activities.CompanyProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 5: searching companies by name and choosing a location, from the main screen. */
@RunWith(RobolectricTestRunner::class)
class SearchLocationTest {

    /**
     * Typing in the search box starts the search without a submit key.
     */
    @Test
    fun searchByNameOpensPaidProfileAndFreeAddresses() {
        AppRun().use { run ->
            val main = run.start()
            main.findViewById<View>(R.id.mainActSearchBarTitleRoot).performClick()
            val dialog = dialog(run, main, "Company Search")
            dialog.findViewById<EditText>(R.id.dialogSearchMainBarEdit).setText("granite")
            val list = dialog.findViewById<RecyclerView>(R.id.dialogSearchMainBarRecview)
            // 8 paid and 5 free active companies name granite: two pages of the server's ten
            assertTrue(run.waitFor { list.adapter!!.itemCount == 13 })
            // Paid rows come first in the list.
            assertEquals("Blue Pearl Granites", texts(list)[0])
            // a tap on a row with no position opens nothing
            run.unboundRow(list).performClick()

            // A paid row opens the profile screen with the company id and name as extras.
            row(list, 0).performClick()
            val profile = shadowOf(run.app).nextStartedActivity
            assertEquals(CompanyProfileActivity::class.java.name, profile.component!!.className)
            assertEquals(7, profile.getIntExtra("companyId", 0))
            assertEquals("Blue Pearl Granites", profile.getStringExtra("companyName"))

            // With the eight paid rows at indices 0 to 7, index 8 is the first free company.
            // Tapping it shows an address dialog instead of a profile.
            assertEquals("Laxmi Granite Polishers", texts(list)[8])
            row(list, 8).performClick()
            val addresses = ShadowDialog.getLatestDialog()
            assertTrue(addresses.isShowing)
            assertEquals("Laxmi Granite Polishers", addresses.findViewById<TextView>(R.id.freeCompanyDetailsName).text.toString())
            val first = addresses.findViewById<ViewGroup>(R.id.freeCompanyDetailsAddrRoot).getChildAt(0)
            first.findViewById<View>(R.id.singleCompanyAddressAddrTxt).performClick()
            val maps = shadowOf(run.app).nextStartedActivity
            // An address tap opens the maps app with a geo query at 0,0 that carries the address
            // text.
            assertEquals("com.google.android.apps.maps", maps.`package`)
            assertTrue(maps.data.toString().startsWith("geo:0,0?q="))
            addresses.dismiss()

            // The clear icon empties the box and brings back the hint text in place of results.
            dialog.findViewById<View>(R.id.dialogSearchMainBarRImg).performClick()
            run.idle(500)
            assertEquals("", dialog.findViewById<EditText>(R.id.dialogSearchMainBarEdit).text.toString())
            assertEquals("Search by Company Name", dialog.findViewById<TextView>(R.id.dialogSearchMainBarEmptyTxt).text.toString())
        }
    }

    @Test
    fun searchKeyWithNoMatchShowsNoSearchResults() {
        AppRun().use { run ->
            val main = run.start()
            main.findViewById<View>(R.id.mainActSearchBarTitleRoot).performClick()
            val dialog = dialog(run, main, "Company Search")
            val edit = dialog.findViewById<EditText>(R.id.dialogSearchMainBarEdit)
            edit.setText("Zircon")
            // Pressing the keyboard search action also searches; a name with no match shows the
            // no-results text and hides the list.
            edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
            val empty = dialog.findViewById<TextView>(R.id.dialogSearchMainBarEmptyTxt)
            assertTrue(run.waitFor { empty.visibility == View.VISIBLE && empty.text.toString() == "No Search Results!" })
            assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialogSearchMainBarRecview).visibility)
        }
    }

    @Test
    fun failedSearchShowsRetryThatSearchesAgain() {
        AppRun().use { run ->
            val main = run.start()
            main.findViewById<View>(R.id.mainActSearchBarTitleRoot).performClick()
            val dialog = dialog(run, main, "Company Search")
            val port = run.server.baseUrl().substringAfterLast(":").toInt()
            run.server.stop()
            dialog.findViewById<EditText>(R.id.dialogSearchMainBarEdit).setText("marble")
            // With the server stopped, the search must end in the shared error dialog. It is
            // polled because the dialog appears only after the request fails.
            assertTrue(run.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.errDialogBottomButton) != null })
            val error = ShadowDialog.getLatestDialog()
            assertEquals("Retry", error.findViewById<TextView>(R.id.errDialogBottomButton).text.toString())

            run.server.start(port)
            error.findViewById<View>(R.id.errDialogBottomButton).performClick()
            val list = dialog.findViewById<RecyclerView>(R.id.dialogSearchMainBarRecview)
            // Retry runs the same "marble" search again, and it now returns four rows.
            assertTrue(run.waitFor { list.adapter!!.itemCount == 4 })
        }
    }

    @Test
    fun pickCountryStateCityShowsOnMainScreenAndNarrowsListing() {
        AppRun().use { run ->
            val main = run.start()
            main.findViewById<View>(R.id.mainActSearchBarLocRoot).performClick()
            val dialog = dialog(run, main, "Location Search")
            val list = dialog.findViewById<RecyclerView>(R.id.dialogSearchMainBarRecview)
            // Oman has no states, so it is not offered
            assertTrue(run.waitFor { list.adapter!!.itemCount == 5 })
            assertEquals(listOf("India", "Italy", "China", "Turkey", "Brazil"), texts(list))

            // Choosing a country replaces the list with that country as a header followed by its
            // states.
            row(list, 0).performClick()
            assertEquals(listOf("India", "Rajasthan", "Karnataka", "Tamil Nadu"), texts(list))
            // A row without an adapter position ignores the tap, so the list stays on the states.
            run.unboundRow(list, 1).performClick()
            // Index 0 is the header, so index 2 is the second state. Its cities follow a "state,
            // country" header.
            row(list, 2).performClick()
            assertEquals(listOf("Karnataka, India", "Bengaluru", "Mysuru"), texts(list))
            // Back goes up one level, to the states
            fragment(main, "Location Search").dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            assertEquals(listOf("India", "Rajasthan", "Karnataka", "Tamil Nadu"), texts(list))
            // Index 1 picks the first state, then on the city level index 1 picks its first city
            // and closes the picker.
            row(list, 1).performClick()
            row(list, 1).performClick()
            run.idle(300)

            // The main screen shows the choice as city, state, country.
            assertEquals("Jaipur, Rajasthan, India", main.findViewById<EditText>(R.id.mainActSearchBarLocEdit).text.toString())
            // The listing sends the state and city: Jaipur's paid stone companies only
            main.findViewById<View>(R.id.mainActCatStone).performClick()
            val listing = run.next() as CompanyListingActivity
            // The listing's pager adapter item 0 is the paid page. Its list waits for four
            // companies within the chosen place.
            val paid = listing.adapter.getItem(0).view!!.findViewById<RecyclerView>(R.id.companyListActDataRecview)
            assertTrue(run.waitFor { paid.adapter!!.itemCount == 4 })
        }
    }

    @Test
    fun typingFiltersCitiesAndClearForgetsTheLocation() {
        AppRun().use { run ->
            val main = run.start()
            main.findViewById<View>(R.id.mainActSearchBarLocRoot).performClick()
            val dialog = dialog(run, main, "Location Search")
            val list = dialog.findViewById<RecyclerView>(R.id.dialogSearchMainBarRecview)
            assertTrue(run.waitFor { list.adapter!!.itemCount == 5 })
            // Typed text filters cities across all states, and "pur" leaves two matches.
            dialog.findViewById<EditText>(R.id.dialogSearchMainBarEdit).setText("pur")
            assertTrue(run.waitFor { list.adapter!!.itemCount == 2 })
            row(list, 1).performClick()
            run.idle(300)
            assertEquals("Udaipur, Rajasthan, India", main.findViewById<EditText>(R.id.mainActSearchBarLocEdit).text.toString())

            main.findViewById<View>(R.id.mainActSearchBarLocRoot).performClick()
            val again = dialog(run, main, "Location Search")
            // Reopening the picker prefills the box with the current location.
            assertEquals("Udaipur, Rajasthan, India", again.findViewById<EditText>(R.id.dialogSearchMainBarEdit).text.toString())
            // The toolbar clear button resets both the main screen's label and the cached city.
            again.findViewById<View>(R.id.dialogSearchMainToolbarClear).performClick()
            run.idle(300)
            assertEquals("", main.findViewById<EditText>(R.id.mainActSearchBarLocEdit).text.toString())
            assertEquals(null, AppCache.selectedCity)
        }
    }

    @Test
    fun failedLocationLoadOffersRefresh() {
        AppRun().use { run ->
            val main = run.start()
            val port = run.server.baseUrl().substringAfterLast(":").toInt()
            // The server is stopped before the picker opens, so the first location load fails.
            run.server.stop()
            main.findViewById<View>(R.id.mainActSearchBarLocRoot).performClick()
            val dialog = dialog(run, main, "Location Search")
            val refresh = dialog.findViewById<View>(R.id.refreshBtn)
            assertTrue(run.waitFor { refresh.visibility == View.VISIBLE })
            assertEquals("No Search Results!", dialog.findViewById<TextView>(R.id.dialogSearchMainBarEmptyTxt).text.toString())

            run.server.start(port)
            refresh.performClick()
            val list = dialog.findViewById<RecyclerView>(R.id.dialogSearchMainBarRecview)
            // After Refresh the list becomes visible again with all five countries, and the
            // refresh button is hidden.
            assertTrue(run.waitFor { list.visibility == View.VISIBLE && list.adapter!!.itemCount == 5 })
            assertEquals(View.GONE, refresh.visibility)
        }
    }

    /**
     * The cast throws if no fragment carries that tag.
     */
    private fun fragment(main: Activity, tag: String) =
        (main as AppCompatActivity).supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    /** The view of the dialog the main screen shows under that tag, once it is created. */
    private fun dialog(run: AppRun, main: Activity, tag: String): View {
        // The waitFor result is ignored; if the view never appears, the !! below fails the test.
        run.waitFor { (main as AppCompatActivity).supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return fragment(main, tag).view!!
    }

    /** The row at that position, laid out as on a phone screen. */
    private fun row(list: RecyclerView, i: Int): View {
        // RecyclerView only creates holders during layout, so the list is scrolled, measured and
        // laid out at 720 by 1280 before the holder is read.
        list.scrollToPosition(i)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * A row holds either the item text or the country header text, so both ids are tried. Every
     * row is laid out in turn.
     */
    private fun texts(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { i ->
        row(list, i).let { (it.findViewById<TextView>(R.id.singleSearchMainItemTxt) ?: it.findViewById(R.id.singleSearchMainCountryTxt)).text.toString() }
    }
}
