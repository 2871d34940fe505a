package app.ui.dialog

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.crash.ViewIds
import com.lanvonex.models.LocationSearch
import k.m.u

class LocationResultObserver<T>(private val fragment: LocationSearchDialog2) : u<T> {
    override fun a(o1: T) {
        // Lists and search bar change only for a non-empty result; offline, an empty one does
        // nothing.
        val countries = o1 as ArrayList<LocationSearch>?
        if (!countries.isNullOrEmpty()) {
            fragment.allCountries = countries
            fragment.allLocations = LocationSearch.getLocationSetList(countries)
            fragment.restoreAllCountries()
            // Search is enabled and refresh hidden only once locations have loaded.
            fragment.rootView?.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)?.setEnabled(true)
            fragment.rootView?.findViewById<ImageView>(ViewIds.dialogSearchMainBarRImg)?.visibility = View.VISIBLE
            fragment.rootView?.findViewById<ImageView>(ViewIds.refreshBtn)?.visibility = View.GONE
        } else if (fragment.connectionDetector.isOnline()) {
            // Empty result while online: load again
            fragment.applyFilter()
        }
    }
}
