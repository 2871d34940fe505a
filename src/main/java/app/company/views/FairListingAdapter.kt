/*
 * Shows a paged list of fairs, plus a loading row at the end while the page source reports
 * LOADING. Each row has a Glide-loaded logo, the fair name, the country name, a formatted date,
 * and location and date icons tinted with colorIconGray. setNetworkState keeps the footer and the
 * item count in step by sending insert, remove or change notifications, and getItemViewType marks
 * the last position as the footer only while loading. Tapping a fair looks it up in the adapter
 * the listing activity returns and starts FairActivity with its id and name, a path that needs
 * mClickListener to be a FairListingAdapterCallbacks.
 */
package app.company.views

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.crash.ViewIds
import app.data.AppCache
import app.viewmodel.statusmapalt.FairListingAdapterCallbacks as FairListingClickHandler
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lanvonex.R
import com.lanvonex.models.FairData
import com.lanvonex.viewModels.PageSourceNetworkState
import com.lanvonex.views.activities.FairActivity
import com.lanvonex.views.activities.FairListingActivity
import java.text.SimpleDateFormat
import java.util.Date
import androidx.core.graphics.drawable.DrawableCompat
import com.bumptech.glide.Glide
import org.jetbrains.anko.startActivity

class FairListingAdapter() : PagedListAdapter<FairData, RecyclerView.ViewHolder>(FairData.DIFF_CALLBACK) {
    /**
     * Read only in onClick, where it is cast, so leaving it unset makes the first tap throw.
     */
    lateinit var mClickListener: FairListingClickListener

    // The name the screen sets the listener under
    var clickListener: FairListingClickListener
        get() = mClickListener
        set(value) {
            mClickListener = value
        }
    private var networkState: PageSourceNetworkState? = null

    inner class FairListingHolder(itemView: View,
                                     parent: ViewGroup) :
            RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val clickHandler =
                    mClickListener as FairListingClickHandler
            val itemPosition = this@FairListingHolder.bindingAdapterPosition
            // The position is checked against, and the fair read from, the adapter the activity
            // hands back rather than this instance.
            val adapter: FairListingAdapter = FairListingActivity.getAdapter(clickHandler.activity)
            // Positions outside the list (NO_POSITION included) give no fair, so such a click opens nothing.
            val clickedFair = if (itemPosition in 0 until adapter.itemCount) adapter.getItem(itemPosition) else null
            Log.v("FairListing", "FairClick ${clickedFair?.fairId}")
            if (clickedFair != null) {
                // Passes fairId and fairName to FairActivity as intent extras under these keys.
                clickHandler.activity.startActivity<FairActivity>("fairId" to clickedFair.fairId,
                        "fairName" to clickedFair.fairName)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 is the loading footer from getItemViewType; any other value builds a fair row.
        if (viewType == 1) {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.single_loading_view_item, parent, false)
            return LoadingViewHolder(v)
        }
        val design = R.layout.single_fair_listing_item
        val v = LayoutInflater.from(parent.context).inflate(design, parent, false)
        return FairListingHolder(v, parent)
    }

    // one extra footer row while a page is loading
    override fun getItemCount(): Int {
        return super.getItemCount() + if (isLoading()) 1 else 0
    }

    private fun isLoading(): Boolean {
        networkState?.let {
            return it == PageSourceNetworkState.LOADING
        }
        return false
    }

    /**
     * super.getItemCount() excludes the footer, so it is the footer's index: with 15 fairs,
     * switching to LOADING inserts row 15 and leaving LOADING removes row 15.
     */
    fun setNetworkState(newNetworkState: PageSourceNetworkState?) {
        val previousState = networkState
        val previousExtraRow = isLoading()
        networkState = newNetworkState
        val newExtraRow = isLoading()
        if (previousExtraRow != newExtraRow) {
            if (previousExtraRow) notifyItemRemoved(super.getItemCount()) else notifyItemInserted(super.getItemCount())
        } else if (newExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows and placeholder items (null while their page is not loaded) bind nothing.
        if (getItemViewType(position) == 1) return
        val currentItem = getItem(position) ?: return
        holder as FairListingHolder
        val context = holder.itemView.context

        //Location Icon
        val locIcon = holder.itemView.findViewById<ImageView>(ViewIds.fairListingItemLocIcon)
        // mutate() gives this drawable its own state, so the tint does not spread to other uses of
        // the same icon resource.
        val locIconDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.ic_location_marker)!!)
        val locIconColor: Int = ContextCompat.getColor(context, R.color.colorIconGray)
        DrawableCompat.setTint(locIconDrawable!!.mutate(), locIconColor)
        locIcon.setImageDrawable(locIconDrawable)

        //Date Icon
        val dateIcon = holder.itemView.findViewById<ImageView>(ViewIds.fairListingItemDateIcon)
        val dateIconDrawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.ic_calendar)!!)
        val dateIconColor: Int = ContextCompat.getColor(context, R.color.colorIconGray)
        DrawableCompat.setTint(dateIconDrawable!!.mutate(), dateIconColor)
        dateIcon.setImageDrawable(dateIconDrawable)

        // The logo URL is the fixed media base, then the logo thumb folder from AppCache, then the
        // fair's image name.
        val originalImg =
                "http://media.example/app/" + AppCache.exhibitionFairLogoThumb +
                        currentItem.fairImage
        val requestOptions = RequestOptions().placeholder(R.drawable.ic_image).error(R.drawable.ic_image)
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        requestOptions.format(DecodeFormat.PREFER_RGB_565)
        requestOptions.centerCrop()
        Glide.with(context).asBitmap().apply(requestOptions).load(originalImg)
                .thumbnail(0.5f).into(holder.itemView.findViewById<ImageView>(ViewIds.fairListingItemLogo))
        val name = holder.itemView.findViewById<TextView>(ViewIds.fairListingItemName)
        name?.text = currentItem.fairName
        val loc = holder.itemView.findViewById<TextView>(ViewIds.fairListingItemLoc)
        loc?.text = currentItem.country.countryName.toString()
        val fairDate: String = currentItem.fairDate ?: ""

        // Rewrites a value in yyyy-MM-dd HH:mm:ss form as day, short month name and year, with
        // month names in the default locale; an empty or differently shaped value throws in parse,
        // is logged, and gives empty text, which hides the date row.
        val convertedDate: CharSequence = try {
            val sourceDate: Date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(fairDate)
            SimpleDateFormat("dd MMM yyyy").format(sourceDate)
        } catch (e: Exception) {
            Log.e("convertDate,UnparsDt", e.toString())
            ""
        }

        val date = holder.itemView.findViewById<TextView>(ViewIds.fairListingItemDate)
        date?.text = convertedDate
        val dateView =
                holder.itemView.findViewById<LinearLayout>(ViewIds.fairListingItemDateView)
        // hide the date row when there is no date
        if (convertedDate.isEmpty()) {
            dateView?.visibility = View.GONE
        } else {
            dateView?.visibility = View.VISIBLE
        }
    }

    override fun getItemViewType(position: Int): Int {
        // While loading, itemCount already includes the footer, so its last index is the footer
        // row.
        return if (isLoading() && position == itemCount - 1) 1 else 0
    }

    /**
     * Declares no methods; clicks need the object set as the listener to also be a
     * FairListingAdapterCallbacks.
     */
    interface FairListingClickListener
}
