/*
 * Opens the trade fair listing from the main screen's fair card and checks paging, the name
 * search, the country filter, the retry after a failed load, and a fair's detail screen with its
 * banners and gallery. The country is picked in the location dialog. openFairs returns once the
 * first rows are shown. names waits a fixed time and reads fair names from the adapter's current
 * list, so filter results are compared as lists of names. Dialogs are found as fragments by tag
 * after a short idle.
 */
package com.lanvonex

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.company.views.FairListingAdapter
import app.crash.ViewIds
import app.ui.dialog.GalleryViewDialog
import app.ui.dialog.LocationSearchDialog
import com.lanvonex.views.activities.FairActivity
import com.lanvonex.views.activities.FairListingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 8: the trade fair listing from the main screen, its name search and country filter, a fair's detail and gallery. */
@RunWith(RobolectricTestRunner::class)
class FairsTest {

    /** Taps the main screen's fair card and returns the listing once its first page is shown. */
    private fun openFairs(run: AppRun): FairListingActivity {
        val main = run.start()
        main.findViewById<View>(ViewIds.mainActCatFair).performClick()
        val fairs = run.next() as FairListingActivity
        // Waits for any first rows rather than a fixed count, so callers can search or filter
        // freely.
        run.waitFor { list(fairs).adapter!!.itemCount > 0 }
        return fairs
    }

    private fun list(fairs: FairListingActivity) = fairs.findViewById<RecyclerView>(ViewIds.fairListActDataRecview)

    /** The names of the fairs listed, after the list has settled. */
    private fun names(run: AppRun, fairs: FairListingActivity): List<String> {
        // A fixed wait, since an empty result is a valid outcome and gives no count to wait for.
        run.idle(800)
        val adapter = list(fairs).adapter as FairListingAdapter
        // currentList must be set or the !! throws; names come from the bound data, not from row
        // views, so off-screen rows count too.
        return adapter.currentList!!.map { it.fairName }
    }

    private fun searchName(run: AppRun, fairs: FairListingActivity, name: String) {
        fairs.findViewById<EditText>(ViewIds.mainActSearchBarTitleEdit).setText(name)
        fairs.findViewById<View>(ViewIds.mainActSearchBarTitleBtn).performClick()
        // The idle lets the search request finish before the caller reads names.
        run.idle(300)
    }

    @Test
    fun fairsPageInAsTheListScrolls() {
        AppRun().use { run ->
            val fairs = openFairs(run)
            assertEquals(View.GONE, fairs.findViewById<View>(ViewIds.fairListActShimmerRoot).visibility)
            // Position 9 is the last of the first ten rows; scrolling there makes the list load
            // the next page, and 10 + 4 gives 14.
            list(fairs).scrollToPosition(9)
            // 14 fairs: the stand-in pages them by 10
            assertTrue(run.waitFor { list(fairs).adapter!!.itemCount == 14 })
        }
    }

    @Test
    fun nameAndCountryNarrowTheList() {
        AppRun().use { run ->
            val fairs = openFairs(run)
            searchName(run, fairs, "Stone")
            // Six fairs contain Stone in their name.
            assertEquals(6, names(run, fairs).size)
            assertTrue(names(run, fairs).all { it.contains("Stone") })
            // emptying the field by hand drops the name: the country alone then narrows the list
            fairs.findViewById<EditText>(ViewIds.mainActSearchBarTitleEdit).setText("")
            // The location root opens the country search dialog.
            fairs.findViewById<View>(ViewIds.mainActSearchBarLocRoot).performClick()
            run.idle(300)
            val dialog = (fairs.supportFragmentManager.findFragmentByTag("Location Search") as LocationSearchDialog).requireView()
            // A partial name filters the country list down to its single match.
            dialog.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit).setText("Ital")
            val countries = dialog.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)
            assertTrue(run.waitFor { countries.adapter!!.itemCount == 1 })
            countries.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertEquals("Italy", fairs.findViewById<EditText>(ViewIds.mainActSearchBarLocEdit).text.toString())
            // Only the three fairs in Italy remain.
            assertEquals(listOf("Carrara Marble Week", "Verona Stone Show", "Pisa Tools & Machines Fair"), names(run, fairs))
            // Clear removes the country
            fairs.findViewById<View>(ViewIds.mainActSearchBarLocRoot).performClick()
            run.idle(300)
            (fairs.supportFragmentManager.findFragmentByTag("Location Search") as LocationSearchDialog).requireView()
                .findViewById<View>(ViewIds.dialogSearchMainToolbarClear).performClick()
            assertEquals("", fairs.findViewById<EditText>(ViewIds.mainActSearchBarLocEdit).text.toString())
            // Without a country, at least the first full page of ten comes back.
            assertTrue(names(run, fairs).size >= 10)
        }
    }

    @Test
    fun failedListingShowsRetryThatLoadsAgain() {
        AppRun().use { run ->
            val main = run.start()
            val port = run.server.baseUrl().substringAfterLast(":").toInt()
            // The server is down before the listing opens, so its very first load fails.
            run.server.stop()
            main.findViewById<View>(ViewIds.mainActCatFair).performClick()
            val fairs = run.next() as FairListingActivity
            val error = run.dialog(fairs, ViewIds.errDialogBottomButton)!!
            run.server.start(port)
            error.findViewById<View>(ViewIds.errDialogBottomButton).performClick()
            // Retry loads at least the first page of ten.
            assertTrue(run.waitFor { list(fairs).adapter!!.itemCount >= 10 })
        }
    }

    @Test
    fun aNameThatMatchesNoFairShowsTheNoResultText() {
        AppRun().use { run ->
            val fairs = openFairs(run)
            searchName(run, fairs, "Atlantis")
            assertEquals(emptyList<String>(), names(run, fairs))
            // An empty result shows the no-result text.
            assertEquals(View.VISIBLE, fairs.findViewById<View>(ViewIds.fairListActDataNoResult).visibility)
        }
    }

    @Test
    fun aTwoBannerFairAutoAdvancesToItsSecondBannerAndBack() {
        AppRun().use { run ->
            val fairs = openFairs(run)
            // The exact name leaves just that one fair.
            searchName(run, fairs, "Jaipur Stone Expo")
            assertEquals(listOf("Jaipur Stone Expo"), names(run, fairs))
            list(fairs).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val pager = (run.next() as FairActivity).findViewById<ViewPager>(ViewIds.fairDetBannerViewPager)
            // The first wait sees the two banners and the move to the second one; the next sees
            // the wrap back to the first.
            assertTrue(run.waitFor { pager.adapter?.count == 2 && pager.currentItem == 1 })
            assertTrue(run.waitFor { pager.currentItem == 0 })
        }
    }

    @Test
    fun fairDetailAndItsGalleryAtTheTappedImage() {
        AppRun().use { run ->
            val fairs = openFairs(run)
            // a tap on a row with no position opens nothing
            run.unboundRow(list(fairs)).performClick()
            // Row 0 of the unfiltered list is India Granite Fair.
            list(fairs).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val fair = run.next() as FairActivity
            run.waitFor { fair.fairDetail != null }
            assertEquals("India Granite Fair", fair.findViewById<TextView>(ViewIds.fairDetCompanyName).text.toString())
            val address = fair.findViewById<TextView>(ViewIds.fairDetCompanyInfoAddrsTxt)
            assertEquals("Hall #2, Exhibition Centre, Chennai, India", address.text.toString())
            // the map searches the whole address
            address.performClick()
            // As on the company profile, the map search text is the whole address after 0,0?q=.
            assertEquals("0,0?q=Hall #2, Exhibition Centre, Chennai, India", shadowOf(run.app).nextStartedActivity.data!!.schemeSpecificPart)
            // One banner gives one dot.
            assertEquals(1, fair.findViewById<ViewGroup>(ViewIds.fairDetBannerDots).childCount)
            val gallery = fair.findViewById<RecyclerView>(ViewIds.fairDetGalryRecview)
            assertEquals(3, gallery.adapter!!.itemCount)
            // As with the fair list, a gallery row without a position opens nothing.
            run.unboundRow(gallery).performClick()
            gallery.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // The idle lets the gallery dialog's fragment transaction commit before the lookup by
            // tag.
            run.idle(300)
            val viewer = (fair.supportFragmentManager.findFragmentByTag("Gallery View") as GalleryViewDialog).requireView()
            assertEquals(1, viewer.findViewById<ViewPager>(ViewIds.galleryViewFragViewPager).currentItem)
            assertEquals(" 2/3 ", viewer.findViewById<TextView>(ViewIds.galleryViewFragCountTxt).text.toString())
            // The middle image of three shows both arrows, whereas the profile test shows the
            // right one hidden at the last image.
            assertEquals(View.VISIBLE, viewer.findViewById<View>(ViewIds.leftImgBtn).visibility)
            assertEquals(View.VISIBLE, viewer.findViewById<View>(ViewIds.rightImgBtn).visibility)
        }
    }
}
