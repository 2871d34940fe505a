/*
 * A RecyclerView adapter that lists LocationSearch rows in two layouts. Rows with isCountry get
 * row type 0 and the country layout, and they get no click listener. Other rows use the item
 * layout and forward clicks with their adapter position to the LocationClickListener. The
 * constructor's viewType is separate from the per-row type: 1 shows only countryName on item rows,
 * and any other value shows "city, state, country" with a gray-tinted marker icon. setLocations
 * swaps in a new list and rebinds everything.
 */
package app.company.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lanvonex.R
import com.lanvonex.models.LocationSearch

import app.crash.ViewIds

import java.util.ArrayList

import androidx.core.graphics.drawable.DrawableCompat

class LocationSearchAdapter(
    private val context: Context,
    var locationList: ArrayList<LocationSearch>,
    private val viewType: Int
) :
    RecyclerView.Adapter<LocationSearchAdapter.LocationViewHolder>() {
    /**
     * Because the field is lateinit, a click on an item row before setClickListener has been
     * called throws UninitializedPropertyAccessException.
     */
    private lateinit var mClickListener: LocationClickListener
    override fun getItemCount(): Int {
        return locationList.size
    }

    /**
     * The adapter keeps the given list itself rather than a copy, so later changes to it show up
     * on the next bind.
     */
    fun setLocations(list: ArrayList<LocationSearch>) {
        this.locationList = list
        notifyDataSetChanged()
    }

    fun setClickListener(aClickListener: LocationClickListener) {
        this.mClickListener = aClickListener
    }

    override fun onBindViewHolder(holder: LocationViewHolder, position: Int) {
        val search: LocationSearch? = locationList[position]
        if (search != null) {
            if (search.isCountry) {
                (holder.itemView.findViewById<View?>(ViewIds.singleSearchMainCountryTxt) as TextView).setText(
                    search.countryName
                )
            } else {
                // This is the constructor's viewType, not the row type; onCreateViewHolder's
                // parameter of the same name shadows it there.
                if (viewType == 1) {
                    (holder.itemView.findViewById<View?>(ViewIds.singleSearchMainItemTxt) as TextView).setText(
                        java.lang.String.valueOf(search.countryName)
                    )
                } else {
                    (holder.itemView.findViewById<View?>(ViewIds.singleSearchMainItemTxt) as TextView).setText(
                        search.cityName + ", " + search.stateName + ", " + search.countryName
                    )
                    // For example, "Springfield", "Ohio", "US" becomes "Springfield, Ohio, US".
                    // mutate() below gives the wrapped drawable its own state, so the tint does
                    // not change other uses of ic_location_marker.
                    val vectorDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_location_marker)!!
                    val clr: Drawable? = DrawableCompat.wrap(vectorDrawable)
                    DrawableCompat.setTint(
                        clr!!.mutate(),
                        ContextCompat.getColor(context, R.color.colorIconGray)
                    )
                    (holder.itemView.findViewById<View>(ViewIds.singleSearchMainItemLeftImg) as ImageView).setImageDrawable(
                        clr
                    )
                    (holder.itemView.findViewById<View>(ViewIds.singleSearchMainItemLeftImg) as ImageView).visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationViewHolder {
        val v: View =
            if (viewType == 0) LayoutInflater.from(context)
                .inflate(R.layout.single_search_main_country_view, parent, false) else LayoutInflater.from(
                context
            )
                .inflate(R.layout.single_search_main_item_view, parent, false)
        // Here viewType is the row type from getItemViewType: 0 inflates the country layout and 1
        // inflates the item layout.
        return LocationViewHolder(v, parent, viewType)
    }

    override fun getItemViewType(position: Int): Int {
        val search: LocationSearch? = locationList[position]
        // The !! means a null entry throws NullPointerException here, before onBindViewHolder's
        // null check is reached.
        if (search!!.isCountry) {
            return 0
        } else {
            return 1
        }
    }

    interface LocationClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    inner class LocationViewHolder(itemView: View, parent: ViewGroup, viewType: Int) :
        RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        override fun onClick(v: View) {
            // adapterPosition can be NO_POSITION (-1) if the row is being removed, and it is
            // passed on unchanged.
            mClickListener.onItemClick(adapterPosition, v)
        }

        init {
            // Only item-layout rows become clickable; country rows stay inert.
            if (viewType != 0) {
                itemView.setOnClickListener(this)
            }
        }
    }
}
