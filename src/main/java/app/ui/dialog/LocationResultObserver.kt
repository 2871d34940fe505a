package app.ui.dialog

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.crash.ViewIds
import androidx.lifecycle.Observer
import com.lanvonex.models.Country
import com.lanvonex.models.LocationSearch

class LocationResultObserver<T>(private val fragment: LocationSearchDialog2) : Observer<T> {
    override fun onChanged(value: T) {
        // Lists and search bar change only for a non-empty result; an empty or failed one shows
        // the empty text and the refresh button.
        val countries = value as ArrayList<Country>?
        if (!countries.isNullOrEmpty()) {
            fragment.allCountries = countries
            fragment.allLocations = LocationSearch.getLocationSetList(countries)
            fragment.showAllCountries()
            // Search is enabled and refresh hidden only once locations have loaded.
            fragment.rootView?.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)?.setEnabled(true)
            fragment.rootView?.findViewById<ImageView>(ViewIds.dialogSearchMainBarRImg)?.visibility = View.VISIBLE
            fragment.rootView?.findViewById<ImageView>(ViewIds.refreshBtn)?.visibility = View.GONE
        } else {
            fragment.showResults(null, 0)
        }
    }
}
