/*
 * Opens a company profile by tapping the main screen's first banner, then checks the server's data
 * as the profile shows it, its banner carousel, the full-screen gallery and the enquiry form.
 * openProfile and enquiryForm are shared setup: the first waits for companyProfile to be set, and
 * the second opens the enquiry dialog and fills every field. Dialog fragments are reached through
 * the fragment manager by tag after a short idle. The submitted enquiry is read back from what the
 * server recorded.
 */
package com.lanvonex

import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.crash.ViewIds
import app.data.AppCache
import app.ui.dialog.CompanyEnquiryDialog
import app.ui.dialog.GalleryViewDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanvonex.views.activities.CompanyProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Issue 7: a company's profile opened from the main screen, its gallery, and an enquiry to the company. */
@RunWith(RobolectricTestRunner::class)
class CompanyProfileTest {

    /** Taps the main screen's first banner and returns the profile it opens, once loaded. */
    private fun openProfile(run: AppRun): CompanyProfileActivity {
        val main = run.start()
        // The pager's first child is the first banner page, and its click handler starts the
        // profile.
        main.findViewById<ViewPager>(ViewIds.mainActBannerViewPager).getChildAt(0).performClick()
        val profile = run.next() as CompanyProfileActivity
        // companyProfile stays null until the profile's data has arrived.
        run.waitFor { profile.companyProfile != null }
        return profile
    }

    private fun text(activity: CompanyProfileActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun bannerOpensTheCompanysProfile() {
        AppRun().use { run ->
            val profile = openProfile(run)
            // The expected name comes from the cached banner whose companyId, converted with
            // toInt, equals the profile's; first throws if none matches.
            val banner = AppCache.banners!!.first { it.companyId.toInt() == profile.companyId }
            assertEquals(banner.companyName, text(profile, R.id.companyProfCompanyName))
            assertEquals("+91-9800290137", text(profile, R.id.companyProfCompanyInfoMobTxt))
            assertEquals("info@sge.example", text(profile, R.id.companyProfCompanyInfoMailTxt))
            assertEquals("http://www.sge.example", text(profile, R.id.companyProfCompanyInfoSiteTxt))
            // 2 banners and 2 infrastructure images in the pager, 4 gallery images, main address and 1 branch,
            // 3 products, 2 business types and 1 category
            assertEquals(4, profile.findViewById<LinearLayout>(R.id.companyProfBannerDots).childCount)
            assertEquals(4, profile.findViewById<RecyclerView>(R.id.companyProfGalryRecview).adapter!!.itemCount)
            assertEquals(2, profile.findViewById<LinearLayout>(R.id.companyProfContactContainer).childCount)
            assertEquals(3, profile.findViewById<LinearLayout>(R.id.companyProfProductRageRoot).childCount)
            assertEquals(3, profile.findViewById<LinearLayout>(R.id.companyProfCategoryRoot).childCount)
            // a tap on the main address searches the map for the whole of it
            profile.findViewById<LinearLayout>(R.id.companyProfContactContainer).getChildAt(0)
                .findViewById<View>(R.id.singleCompanyAddressAddrTxt).performClick()
            // schemeSpecificPart drops the scheme, leaving coordinates 0,0 with the whole address
            // as the q query.
            assertEquals("0,0?q=Plot #13, Industrial Area, Jaipur, Rajasthan, India",
                shadowOf(run.app).nextStartedActivity.data!!.schemeSpecificPart)
        }
    }

    @Test
    fun bannerCarouselShowsTheLastPageThenWraps() {
        AppRun().use { run ->
            assertTrue(run.showsLastPageThenWraps(openProfile(run).findViewById(R.id.companyProfBannerViewPager)))
        }
    }

    @Test
    fun galleryOpensFullScreenAtTheTappedImage() {
        AppRun().use { run ->
            val profile = openProfile(run)
            // Position 2 is the third of the four gallery images.
            profile.findViewById<RecyclerView>(R.id.companyProfGalryRecview).findViewHolderForAdapterPosition(2)!!
                .itemView.performClick()
            // The idle lets the dialog fragment's transaction commit before the lookup by tag.
            run.idle(300)
            val gallery = (profile.supportFragmentManager.findFragmentByTag("Gallery View") as GalleryViewDialog).requireView()
            assertEquals(2, gallery.findViewById<ViewPager>(ViewIds.galleryViewFragViewPager).currentItem)
            // The counter is 1-based and padded with spaces, so position 2 of 4 reads as 3/4.
            assertEquals(" 3/4 ", gallery.findViewById<TextView>(ViewIds.galleryViewFragCountTxt).text.toString())
            gallery.findViewById<View>(ViewIds.rightImgBtn).performClick()
            assertEquals(" 4/4 ", gallery.findViewById<TextView>(ViewIds.galleryViewFragCountTxt).text.toString())
            // At the last image, the right arrow is hidden.
            assertEquals(View.GONE, gallery.findViewById<View>(ViewIds.rightImgBtn).visibility)
        }
    }

    /** Opens the Enquiry item of the profile's bottom bar and fills the form; returns the form's view. */
    private fun enquiryForm(run: AppRun, profile: CompanyProfileActivity, name: String): View {
        // Clicking the menu item's view starts the enquiry dialog, which is then found by its tag
        // once the looper is idle.
        profile.findViewById<View>(R.id.menuCompanyProfEnquiry).performClick()
        run.idle(300)
        val form = (profile.supportFragmentManager.findFragmentByTag("Company Enquiry") as CompanyEnquiryDialog).requireView()
        form.findViewById<TextInputEditText>(ViewIds.enquiryMainNameEdit).setText(name)
        form.findViewById<TextInputEditText>(ViewIds.enquiryMainEmailEdit).setText("asha@mail.example")
        form.findViewById<TextInputEditText>(ViewIds.enquiryMainMobEdit).setText("9876543210")
        form.findViewById<TextInputEditText>(ViewIds.enquiryMainIndustryEdit).setText("Interiors")
        // Spinner index 1 later arrives as the first cached category's id, so index 0 holds no
        // category.
        form.findViewById<Spinner>(ViewIds.enquiryMainIndustryTypeSpinner).setSelection(1)
        // The idle lets the spinner's selection reach its listener before submit.
        run.idle(200)
        return form
    }

    @Test
    fun enquiryGoesToTheCompanyAsType2() {
        AppRun().use { run ->
            val profile = openProfile(run)
            val form = enquiryForm(run, profile, "Asha")
            form.findViewById<View>(ViewIds.enquiryCompanySubmitBtn).performClick()
            // Waits until the server has recorded an enquiry; single then also fails if two were
            // sent.
            assertTrue(run.waitFor { run.server.submitted("enquiry").isNotEmpty() })
            val stored = run.server.submitted("enquiry").single()
            // A profile enquiry carries type 2 together with the profile's own company id.
            assertEquals("2", stored["enquiry_type"])
            assertEquals(profile.companyId.toString(), stored["company_id"])
            assertEquals(AppCache.categories!![0].categoryId, stored["category_id"])
            // The ten typed digits are sent with the +91- prefix added.
            assertEquals("+91-9876543210", stored["mobile_number"])
            // The success dialog may not be the latest one yet, so the wait uses a safe call.
            run.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(ViewIds.appUsefulDialogMessage) != null }
            assertEquals("Thank you! Your enquiry has been sent to Shree Granite Exports.",
                ShadowDialog.getLatestDialog().findViewById<TextView>(ViewIds.appUsefulDialogMessage).text.toString())
        }
    }

    @Test
    fun enquiryWithoutANameIsRefused() {
        AppRun().use { run ->
            val profile = openProfile(run)
            // A name of one space is refused just like an empty one.
            val form = enquiryForm(run, profile, " ")
            form.findViewById<View>(ViewIds.enquiryCompanySubmitBtn).performClick()
            // A fixed idle is used instead of waitFor, because the check is that no request is
            // ever made.
            run.idle(500)
            assertEquals("Please enter name", form.findViewById<TextInputLayout>(ViewIds.enquiryMainNameInputLayout).error)
            assertTrue(run.server.submitted("enquiry").isEmpty())
            // No success dialog exists: the latest dialog is either null or has no message view.
            assertNull(ShadowDialog.getLatestDialog()?.findViewById<TextView>(ViewIds.appUsefulDialogMessage))
        }
    }
}
