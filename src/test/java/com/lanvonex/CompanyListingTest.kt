/*
 * Drives the category listing from the main screen's stone card against the local server run by
 * AppRun. Each test opens the screen and reads the paid and free tabs as fragments from the
 * activity's pager adapter. It then waits on adapter counts, because loading is asynchronous. The
 * private helpers at the end do what a real screen would do by itself: row forces a layout pass so
 * view holders exist, swipe calls the refresh listener by reflection, and pick answers the picker
 * dialog the filter sheet opens. Error paths stop the server and restart it on the same port, so
 * retries reach the same address.
 */
package com.lanvonex

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.dialog.CompanyListingFragment
import com.google.android.material.tabs.TabLayout
import com.lanvonex.views.activities.CompanyListingActivity
import com.lanvonex.views.activities.CompanyProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 6: the company listing of a category, its filters, and the top picks, from the main screen. */
@RunWith(RobolectricTestRunner::class)
class CompanyListingTest {

    @Test
    fun categoryTabsPageTheirCompaniesAndOpenThem() {
        AppRun().use { run ->
            val listing = openStones(run)
            assertEquals("Stones", listing.findViewById<TextView>(R.id.companyListActToolbarTitle).text.toString())
            val tabs = listing.findViewById<TabLayout>(R.id.tabLayout)
            // Tab titles are read from each tab's custom view, in pager order.
            assertEquals(listOf("Market Leader", "Listing"),
                    (0..1).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.listingCustomTabTxt).text.toString() })

            // 14 paid and 12 free stone companies: each tab needs the server's second page of ten
            val paid = tab(listing, 0)
            val free = tab(listing, 1)
            val paidList = list(paid)
            val freeList = list(free)
            // Both counts exceed ten, so this only becomes true after each tab has fetched its
            // second page; waitFor returns false if that never happens.
            assertTrue(run.waitFor { paidList.adapter!!.itemCount == 14 && freeList.adapter!!.itemCount == 12 })
            // Once data has arrived, the shimmer placeholder is hidden and the data root is shown.
            assertEquals(View.GONE, paid.view!!.findViewById<View>(R.id.companyListActShimmerRoot).visibility)
            assertEquals(View.VISIBLE, paid.view!!.findViewById<View>(R.id.companyListActDataRoot).visibility)

            assertEquals("Classic Marble & Granite", name(paidList, 0))
            // A paid row starts the profile activity; getIntExtra defaults to 0, so a missing
            // companyId extra fails the check instead of throwing.
            row(paidList, 0).performClick()
            val profile = shadowOf(run.app).nextStartedActivity
            assertEquals(CompanyProfileActivity::class.java.name, profile.component!!.className)
            assertEquals(3, profile.getIntExtra("companyId", 0))

            assertEquals("Om Granite Suppliers", name(freeList, 1))
            // A free row opens no activity; it shows a dialog headed with the company's name
            // instead.
            row(freeList, 1).performClick()
            val addresses = ShadowDialog.getLatestDialog()
            assertTrue(addresses.isShowing)
            assertEquals("Om Granite Suppliers", addresses.findViewById<TextView>(R.id.freeCompanyDetailsName).text.toString())
        }
    }

    @Test
    fun toolbarHomeAndBackCloseTheListing() {
        AppRun().use { run ->
            val main = run.start()
            main.findViewById<View>(R.id.mainActCatStone).performClick()
            val first = run.next()!!
            // The toolbar's home item finishes the listing, just as back does below.
            shadowOf(first).clickMenuItem(android.R.id.home)
            assertTrue(first.isFinishing)
            // A fresh tap opens a second listing, so the back key is tried on a new activity
            // rather than on the finishing one.
            main.findViewById<View>(R.id.mainActCatStone).performClick()
            val second = run.next()!!
            second.onBackPressed()
            assertTrue(second.isFinishing)
        }
    }

    @Test
    fun filterNarrowsToMatchingCompaniesAndClearResets() {
        AppRun().use { run ->
            val listing = openStones(run)
            val paid = tab(listing, 0)
            val list = list(paid)
            // The sheet's category picker needs the fragment's categories loaded, so the wait
            // covers them as well as the list.
            assertTrue(run.waitFor { list.adapter!!.itemCount == 14 && paid.categories != null })

            shadowOf(listing).clickMenuItem(R.id.menuCompanyListingFilter)
            // The sheet is created by the menu tap and kept on the fragment, which is where the
            // test reaches it.
            val sheet = paid.filterDialog!!
            assertTrue(sheet.isShowing)
            sheet.findViewById<View>(R.id.companyListFilterBusinessSpinner)!!.performClick()
            // Item 3 of the business picker is Quarry Owner and item 0 of the category picker is
            // Granite, as the label check after each pick confirms.
            pick(run, paid, 3)
            assertEquals("Quarry Owner", sheet.findViewById<TextView>(R.id.companyListFilterBusinessTxt)!!.text.toString())
            sheet.findViewById<View>(R.id.companyListFilterCategorySpinner)!!.performClick()
            pick(run, paid, 0)
            assertEquals("Granite", sheet.findViewById<TextView>(R.id.companyListFilterCategoryTxt)!!.text.toString())
            sheet.findViewById<View>(R.id.companyListFilterSearchBtn)!!.performClick()
            // Both filters together leave two of the fourteen companies.
            assertTrue(run.waitFor { list.adapter!!.itemCount == 2 })
            assertEquals(listOf("Imperial Granite Mines", "Everest Granite Pvt Ltd"), listOf(name(list, 0), name(list, 1)))

            shadowOf(listing).clickMenuItem(R.id.menuCompanyListingFilter)
            // Clear is on the same sheet, reopened from the menu; it drops both filters, and all
            // fourteen come back.
            paid.filterDialog!!.findViewById<View>(R.id.companyListFilterClearBtn)!!.performClick()
            assertTrue(run.waitFor { list.adapter!!.itemCount == 14 })
        }
    }

    @Test
    fun nameThatMatchesNothingShowsNoResultText() {
        AppRun().use { run ->
            val listing = openStones(run)
            val paid = tab(listing, 0)
            val list = list(paid)
            assertTrue(run.waitFor { list.adapter!!.itemCount == 14 })
            // The name search runs from the fragment's own search bar, not from the filter sheet.
            paid.view!!.findViewById<EditText>(R.id.mainActSearchBarTitleEdit).setText("Zircon")
            paid.view!!.findViewById<View>(R.id.mainActSearchBarTitleBtn).performClick()
            val noResult = paid.view!!.findViewById<TextView>(R.id.companyListActDataNoResult)
            // An empty result shows the no-result text rather than only an empty list.
            assertTrue(run.waitFor { noResult.visibility == View.VISIBLE })
            assertEquals(0, list.adapter!!.itemCount)

            paid.view!!.findViewById<View>(R.id.mainActSearchBarTitleClrBtn).performClick()
            // The clear button brings back the unfiltered list and hides the no-result text again.
            assertTrue(run.waitFor { list.adapter!!.itemCount == 14 && noResult.visibility == View.GONE })
        }
    }

    @Test
    fun failedListingShowsRetryThatLoadsAgain() {
        AppRun().use { run ->
            val listing = openStones(run)
            val paid = tab(listing, 0)
            val list = list(paid)
            assertTrue(run.waitFor { list.adapter!!.itemCount == 14 })
            // The port is the part of the base URL after its last colon, so the server can later
            // be restarted where the app already sends requests.
            val port = run.server.baseUrl().substringAfterLast(":").toInt()
            run.server.stop()
            // With the server down, a refresh of the already loaded list fails and brings up the
            // error dialog.
            swipe(paid.view!!.findViewById(R.id.companyListActDataSwipeRefresh))
            // Until the error dialog appears, the latest dialog may be null or an earlier one,
            // hence the safe call inside the wait.
            assertTrue(run.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.errDialogBottomButton) != null })
            val error = ShadowDialog.getLatestDialog()
            assertEquals("Retry", error.findViewById<TextView>(R.id.errDialogBottomButton).text.toString())

            run.server.start(port)
            error.findViewById<View>(R.id.errDialogBottomButton).performClick()
            // The retry reloads all fourteen companies and dismisses the error dialog.
            assertTrue(run.waitFor { list.adapter!!.itemCount == 14 })
            assertTrue(!error.isShowing)
        }
    }

    @Test
    fun topPicksOfAStripInAGridOpenTheProfile() {
        AppRun().use { run ->
            val main = run.start()
            // The view-all link of the second top strip opens a grid of that strip's companies in
            // two columns.
            main.findViewById<View>(R.id.topOtherViewAll).performClick()
            val top = run.next()!!
            assertEquals("Top in Machinery & Tools", top.findViewById<TextView>(R.id.toolbarTitle).text.toString())
            val grid = top.findViewById<RecyclerView>(R.id.recyclerView)
            assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
            // The machinery and tools companies of the second top strip
            assertTrue(run.waitFor { grid.adapter!!.itemCount == 7 })
            row(grid, 0).performClick()
            val profile = shadowOf(run.app).nextStartedActivity
            assertEquals(CompanyProfileActivity::class.java.name, profile.component!!.className)
            // Tapping a grid cell starts the same profile activity as a listing row, keyed by
            // companyId.
            assertEquals(36, profile.getIntExtra("companyId", 0))
        }
    }

    @Test
    fun failedTopPicksShowRetryThatLoadsAgain() {
        AppRun().use { run ->
            val main = run.start()
            // The stone strip's view-all grid holds 11 companies, more than the ten at which the
            // dashboard test caps each strip.
            main.findViewById<View>(R.id.topStonesViewAll).performClick()
            val top = run.next()!!
            val grid = top.findViewById<RecyclerView>(R.id.recyclerView)
            assertTrue(run.waitFor { grid.adapter!!.itemCount == 11 })
            val port = run.server.baseUrl().substringAfterLast(":").toInt()
            run.server.stop()
            // The grid screen uses the same refresh layout id as the listing, so the same swipe
            // helper applies.
            swipe(top.findViewById(R.id.companyListActDataSwipeRefresh))
            assertTrue(run.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.errDialogBottomButton) != null })

            run.server.start(port)
            // Retry after the restart refills the grid to the same 11 companies.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.errDialogBottomButton).performClick()
            assertTrue(run.waitFor { grid.adapter!!.itemCount == 11 })
        }
    }

    /** Pulls the list down: the refresh listener the screen gave the layout. */
    private fun swipe(layout: SwipeRefreshLayout) {
        // Reads the listener from the private mListener field by reflection and calls onRefresh
        // directly, skipping the drag gesture; if the field were renamed, getDeclaredField would
        // throw NoSuchFieldException.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * The cast fails if the stone card opened any other activity.
     */
    private fun openStones(run: AppRun): CompanyListingActivity {
        val main = run.start()
        main.findViewById<View>(R.id.mainActCatStone).performClick()
        return run.next() as CompanyListingActivity
    }

    /**
     * Pager items are the tab fragments themselves: index 0 is the paid tab and 1 is the free one.
     */
    private fun tab(listing: CompanyListingActivity, i: Int) = listing.adapter.getItem(i) as CompanyListingFragment

    /**
     * Needs the fragment's view, so it only works after the fragment has been created.
     */
    private fun list(fragment: CompanyListingFragment) = fragment.view!!.findViewById<RecyclerView>(R.id.companyListActDataRecview)

    /** Checks one item of the picker the filter sheet opened, then taps Select. */
    private fun pick(run: AppRun, fragment: CompanyListingFragment, item: Int) {
        // The picker dialog is kept on the fragment and must already be showing, or the !! throws.
        val picker = fragment.alertDialog!!
        // A click with a null view still runs the list's item click handling for that position,
        // which checks the item.
        picker.listView.performItemClick(null, item, item.toLong())
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A short idle lets the Select handler update the sheet's label before the caller reads
        // it.
        run.idle(200)
    }

    /** The row at that position, laid out as on a phone screen. */
    private fun row(list: RecyclerView, i: Int): View {
        // Scrolling first brings the position into the range that layout will bind.
        list.scrollToPosition(i)
        // An exact 720 by 1280 measure and layout creates the view holders; without this pass the
        // holder lookup returns null and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        return list.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Goes through row, so reading a name also scrolls and lays out the list.
     */
    private fun name(list: RecyclerView, i: Int) = row(list, i).findViewById<TextView>(R.id.companyListingItemName).text.toString()
}
