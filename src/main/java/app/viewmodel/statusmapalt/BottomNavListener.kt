/*
 * Maps each fair detail menu item to an IntentLauncher call fed with the organiser's number, email
 * or website, and hands any other item back to the activity.
 */
package app.viewmodel.statusmapalt

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lanvonex.R
import com.lanvonex.views.activities.FairActivity
import app.data.IntentLauncher

/**
 * Bottom Nav Listener for FairDetail
 * Dials, mails or opens the browser when
 * call, mail or site is tapped respectively
 */
class BottomNavListener(private val activity: FairActivity) : BottomNavigationView.OnNavigationItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuFairDetailCall -> {
                // A missing fair detail or field is passed on as an empty string, not skipped.
                IntentLauncher.dialNumber(activity, activity.fairDetail?.organiserNumber ?: "")
            }
            R.id.menuFairDetailMail -> {
                // Only the recipient is filled; the two trailing arguments are passed empty.
                IntentLauncher.sendEmail(activity,
                    activity.fairDetail?.organiserEmail ?: "", "", "")
            }
            R.id.menuFairDetailSite -> {
                IntentLauncher.openBrowser(activity, activity.fairDetail?.organiserWebsiteLink ?: "")
            }
            else -> {
                // For unknown items, the activity's default handler decides the return value, and
                // with it whether the item shows as selected.
                return activity.handleDefaultMenu()
            }
        }
        // Returning true marks the tapped item as selected in the bottom bar.
        return true
    }
}
