/*
 * Binds the fair listing screen to that adapter's click interface, with no members of its own.
 */
package app.viewmodel.statusmapalt

import com.lanvonex.views.activities.FairListingActivity
import app.company.views.FairListingAdapter

class FairListingAdapterCallbacks(val activity: FairListingActivity) :
    FairListingAdapter.FairListingClickListener
