/*
 * Applies a tapped location from the search dialog's adapter. With searchType 0 it writes the
 * location and its country, state and city into AppCache and asks the host activity to refresh if
 * it is MainActivity or CompanyListingActivity; any other type only updates the fair country on a
 * FairListingActivity. The dialog is dismissed after every tap.
 */
package app.ui.dialog

import android.util.Log
import android.view.View
import app.company.views.LocationSearchAdapter
import app.data.AppCache
import com.lanvonex.models.LocationSearch
import com.lanvonex.views.activities.CompanyListingActivity
import com.lanvonex.views.activities.FairListingActivity
import com.lanvonex.views.activities.MainActivity

class LocationItemClickListener internal constructor(private val fragment: LocationSearchDialog) : LocationSearchAdapter.LocationClickListener {

    override fun onItemClick(position: Int, view: View?) {
        // An out-of-range position (NO_POSITION included) gives null instead of throwing. With searchType 0 a null pick
        // changes nothing; otherwise it clears the fair country.
        val selectedLocationClick: LocationSearch? = if (position !in 0 until fragment.locationSearchAdapter.itemCount) null else fragment.locationSearchAdapter.locationList[position]
        Log.v("Location","onClick ${fragment.activity is FairListingActivity} $selectedLocationClick ${fragment.searchType == 0}")
        if (fragment.searchType == 0) {
            // A pick with a null city, or a null pick, leaves AppCache untouched, and only the
            // dismiss below runs.
            if (selectedLocationClick?.city != null) {
                AppCache.selectedLocation = selectedLocationClick
                AppCache.selectedCountry = selectedLocationClick.country
                AppCache.selectedState = selectedLocationClick.state
                AppCache.selectedCity = selectedLocationClick.city
                // Any other host activity still gets the cache update but no refresh call.
                if (fragment.activity is MainActivity)
                    (fragment.activity as MainActivity).updateLocationField()
                else if (fragment.activity is CompanyListingActivity)
                    (fragment.activity as CompanyListingActivity).refreshCurrentFragment()
            }
        } else {
            // For other search types on a host that is not FairListingActivity, nothing is written
            // and the tap only dismisses the dialog.
            if (fragment.activity is FairListingActivity) {
                // The country is written before updateCountryText and refreshSearchResults, so
                // both read the new value.
                AppCache.selectedFairCountry = selectedLocationClick?.country
                (fragment.activity as FairListingActivity).updateCountryText()
                (fragment.activity as FairListingActivity).refreshSearchResults()
            }
        }
        fragment.dismiss()
    }
}
