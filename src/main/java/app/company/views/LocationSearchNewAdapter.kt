/*
 * A RecyclerView adapter that drives a drill-down location picker in LocationSearchDialog2. Rows
 * flagged isCountry get row type 0 and the country layout and are not clickable. Other rows use
 * the item layout, and the constructor's viewType picks the name they show: 0 the country, 1 the
 * state, 2 the city. A click reaches the dialog through listener and records the clicked entry as
 * the dialog's selectedLocation. The dialog's navigationLevel then decides whether to show states,
 * show cities or apply the selection.
 */
package app.company.views

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanvonex.R
import com.lanvonex.models.LocationSearch
import com.lanvonex.views.activities.FairListingActivity

import app.crash.ViewIds
import app.ui.dialog.LocationSearchDialog2

import java.util.ArrayList

class LocationSearchNewAdapter(
    private val context: Context,
    private var locationList: ArrayList<LocationSearch>,
    private val viewType: Int
) :
    RecyclerView.Adapter<LocationSearchNewAdapter.FilteredLocationViewHolder>() {
    /**
     * While this is null, clicks do nothing. When set, it must be a
     * LocationSearchDialog2.LocationSearchFragmentListener, or onClick throws ClassCastException.
     */
    var listener: OnFilteredLocationClickListener? = null

    override fun getItemCount(): Int {
        return locationList.size
    }

    override fun onBindViewHolder(holder: FilteredLocationViewHolder, position: Int) {
        val search: LocationSearch? = locationList.get(position)
        if (search != null) {
            if (search.isCountry) {
                // For example, with viewType 2, stateName "Ohio" and countryName "US", a country
                // row reads "Ohio, US"; any other viewType shows only "US".
                if (viewType == 2) (holder.itemView.findViewById<View>(ViewIds.singleSearchMainCountryTxt) as TextView).setText(
                    search.stateName + ", " + search.countryName
                ) else (holder.itemView.findViewById<View>(ViewIds.singleSearchMainCountryTxt) as TextView).setText(
                    search.countryName
                )
            } else {
                // A viewType outside 0 to 2 sets no text on item rows, leaving whatever the layout
                // or a recycled row already held.
                when (viewType) {
                    0 -> (holder.itemView.findViewById<View>(ViewIds.singleSearchMainItemTxt) as TextView).setText(
                        java.lang.String.valueOf(search.countryName)
                    )
                    1 -> (holder.itemView.findViewById<View>(ViewIds.singleSearchMainItemTxt) as TextView).setText(
                        java.lang.String.valueOf(search.stateName)
                    )
                    2 -> (holder.itemView.findViewById<View>(ViewIds.singleSearchMainItemTxt) as TextView).setText(
                        java.lang.String.valueOf(search.cityName)
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilteredLocationViewHolder {
        val v: View =
            if (viewType == 0) LayoutInflater.from(context)
                .inflate(R.layout.single_search_main_country_view, parent, false) else LayoutInflater.from(
                context
            )
                .inflate(R.layout.single_search_main_item_view, parent, false)
        return FilteredLocationViewHolder(v, parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        val search: LocationSearch? = locationList.get(position)
        // The !! makes a null entry throw here, before onBindViewHolder's null check.
        if (search!!.isCountry) {
            return 0
        } else {
            return 1
        }
    }

    /**
     * The interface declares no methods; onClick casts it to the dialog's listener type to reach
     * the dialog.
     */
    interface OnFilteredLocationClickListener

    inner class FilteredLocationViewHolder(itemView: View, parent: ViewGroup, viewType: Int) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        override fun onClick(v: View) {
            val listener: OnFilteredLocationClickListener? = this@LocationSearchNewAdapter.listener
            if (listener != null) {
                val position: Int = adapterPosition
                // The selection is handled by the dialog that owns the listener
                val dialog: LocationSearchDialog2 =
                    (listener as LocationSearchDialog2.LocationSearchFragmentListener).`this$0`
                var search: LocationSearch? = null
                // The position is resolved against the adapter the dialog holds now, not
                // necessarily this one, so both must show the same list for the right entry to be
                // picked.
                val adapter: LocationSearchNewAdapter = dialog.locationSearchNewAdapter
                // A position outside the list (NO_POSITION included) leaves search null, which clears
                // selectedLocation and skips navigation.
                if (position in 0 until adapter.itemCount) search = adapter.locationList[position]
                // selectedLocation is written before navigating, and it is also written when
                // search is null.
                dialog.selectedLocation = search
                Log.v(
                    "Location",
                    "onClick " + (dialog.activity is FairListingActivity).toString() + " " + search + " " + (dialog.searchType == 0)
                )
                // Level 0 opens the states of the clicked country, 1 the cities of the clicked
                // state, and 2 applies the choice; any other level only records selectedLocation.
                when (dialog.navigationLevel) {
                    0 -> search?.let { dialog.showStates(it) }
                    1 -> search?.let { dialog.showCities(it) }
                    2 -> search?.let { dialog.applySelection(it) }
                }
            }
        }

        init {
            // Only item-layout rows listen for clicks, so country rows never reach onClick.
            if (viewType != 0) {
                itemView.setOnClickListener(this)
            }
        }
    }
}
