/*
 * Handles the company profile bottom bar. Call dials a number from the loaded profile, enquiry
 * opens a dialog carrying the company and category ids, location shows the address list in a
 * details dialog, and site opens the website. Other items fall to the activity's default handler,
 * and each handled item returns true so it shows as selected.
 */
package app.viewmodel.statusmapalt

import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvonex.R
import com.lanvonex.views.activities.CompanyProfileActivity
import app.data.IntentLauncher
import app.ui.dialog.CompanyEnquiryDialog
import app.ui.dialog2.DialogFactory

class CompanyProfileMenuListener(private val activity: CompanyProfileActivity) :
    BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuCompanyProfCall -> {
                Log.v("CompanyProfile", "Call : ${activity.companyProfile?.companyContactNumber}")
                // Dials the number the profile shows: the contact number, else the mobile number.
                // A missing profile or number is passed on as an empty string rather than skipped.
                IntentLauncher.dialNumber(activity, activity.companyProfile?.companyContactNumber.takeUnless { it.isNullOrBlank() } ?: activity.companyProfile?.companyMobNums ?: "")
                return true
            }
            R.id.menuCompanyProfEnquiry -> {
                // categoryId is read with a non-null assertion, so an enquiry needs the profile to
                // be loaded.
                val bundle = Bundle().apply {
                    putInt("companyId", activity.companyId)
                    putString("categoryId", activity.companyProfile!!.categoryId)
                }
                // The dialog reads both ids from this bundle through its arguments; the string is
                // the fragment tag.
                CompanyEnquiryDialog().apply {
                    arguments = bundle
                }.show(activity.supportFragmentManager, "Company Enquiry")
                return true
            }
            R.id.menuCompanyProfLoc -> {
                // Without addresses no dialog appears, yet the item is still reported as handled.
                if (activity.companyProfile?.companyAddresses != null) {
                    activity.dialogMessage.showCompanyDetails(
                        DialogFactory(activity),
                        activity,
                        "Address",
                        activity.companyProfile?.companyAddresses, true
                    )
                }
                return true
            }
            R.id.menuCompanyProfSite -> {
                // A missing URL is passed on as an empty string.
                IntentLauncher.openBrowser(activity, activity.companyProfile?.websiteUrl ?: "")
                return true
            }
            else -> return activity.handleDefaultMenu()
        }
    }
}
