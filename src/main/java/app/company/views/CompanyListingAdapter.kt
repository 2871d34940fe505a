/*
 * Shows paged company listings, adding one loading row after the data while networkState is
 * LOADING. getItemCount counts that footer, and getItemViewType returns 3 for it. Other rows get
 * the listing's advertisement type, which onCreateViewHolder maps to the free (1) or paid (2)
 * layout. setNetworkState must be called on every state change so the footer's insertion or
 * removal is announced. onBindViewHolder fills name, cities and phone, and loads a logo only for
 * paid listings.
 */
package app.company.views

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.data.AppCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.lanvonex.R
import com.lanvonex.models.CompanyListingData
import com.lanvonex.viewModels.PageSourceNetworkState

// View types: 1 free listing, 2 paid listing, 3 loading footer
class CompanyListingAdapter(retryCallback: () -> Unit) : PagedListAdapter<CompanyListingData, RecyclerView.ViewHolder>(CompanyListingData.DIFF_CALLBACK) {

    /**
     * Null means no state is known yet; only LOADING produces a footer.
     */
    private var networkState: PageSourceNetworkState? = null

    interface OnCompanyItemClickListener {
        fun onCompanyItemClicked(position: Int)
    }

    /**
     * Must be assigned before any row is tapped, since it is lateinit.
     */
    lateinit var mClickListener: OnCompanyItemClickListener

    /**
     * Example: 20 loaded rows while LOADING give 21, with the footer at index 20.
     */
    override fun getItemCount(): Int = super.getItemCount() + if (hasFooter()) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_free_company_listing_item, parent, false)
                CompanyViewHolder(view, parent)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_paid_company_listing_item, parent, false)
                CompanyViewHolder(view, parent)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.single_loading_view_item, parent, false)
                LoadingViewHolder(view)
            }
        }
    }


    private fun hasFooter(): Boolean {
        return networkState == PageSourceNetworkState.LOADING
    }


    /**
     * Compares footer presence before and after the change. Going from LOADING to another state
     * with 20 rows calls notifyItemRemoved(20), and the reverse calls notifyItemInserted(20). If
     * the footer stays and the state value differs, the footer row is rebound.
     */
    fun setNetworkState(newNetworkState: PageSourceNetworkState?) {
        val previousState = this.networkState
        val hadFooter = hasFooter()
        this.networkState = newNetworkState
        val hasFooter = hasFooter()
        if (hadFooter != hasFooter) {
            if (hadFooter) {
                // super.getItemCount() counts only data rows, which is exactly the footer's index.
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasFooter && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row has nothing to bind.
        if (getItemViewType(position) == 3)
            return
        // A row not loaded yet keeps whatever the holder showed.
        val companyDetails = getItem(position) ?: return
        val viewHolder = holder as CompanyViewHolder
        with(viewHolder) {
            val context = itemView.context

            val locIcon = itemView.findViewById<ImageView>(R.id.companyListingItemLocIcon)
            // mutate() gives this drawable its own state, so the tint does not change other users
            // of the same icon resource.
            val locIconWrappedDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_location_marker)!!
            val drawableWrap = DrawableCompat.wrap(locIconWrappedDrawable)
            DrawableCompat.setTint(drawableWrap.mutate(), ContextCompat.getColor(context, R.color.colorIconGray))
            locIcon.setImageDrawable(drawableWrap)

            val mobIcon = itemView.findViewById<ImageView>(R.id.companyListingItemMobIcon)
            val mobIconWrappedDrawable: Drawable = ContextCompat.getDrawable(context, R.drawable.ic_mobile)!!
            val drawableWrapMob = DrawableCompat.wrap(mobIconWrappedDrawable)
            DrawableCompat.setTint(drawableWrapMob.mutate(), ContextCompat.getColor(context, R.color.colorIconGray))
            mobIcon.setImageDrawable(drawableWrapMob)

            // Only type 2 (paid) listings load a logo.
            if(companyDetails.companyAdvertisementType.toInt() == 2)
            {
                val imgUrl = "http://media.example/app-assets/" + AppCache.companyLogoThumb + companyDetails.companyLogoImage
                Glide.with(context).asBitmap().load(imgUrl)
                        .apply(RequestOptions().placeholder(R.drawable.ic_image).error(R.drawable.ic_image)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .format(DecodeFormat.PREFER_RGB_565)
                                .centerCrop())
                        .thumbnail(0.5f)
                        .transition(BitmapTransitionOptions().crossFade())
                        .into(itemView.findViewById<ImageView>(R.id.companyListingItemLogo))
            }
            val companyNameTV = itemView.findViewById<TextView>(R.id.companyListingItemName)
            companyNameTV?.text = companyDetails.companyName

            // A null citiesList yields null, which isNullOrEmpty treats as empty. Cities "A" and
            // "B" give "A, B".
            val citiesNames = companyDetails.citiesList?.joinToString(", ",transform = { it.cityName })
            if (citiesNames.isNullOrEmpty()) {
                val locView = itemView.findViewById<LinearLayout>(R.id.companyListingItemLocView)
                // Both branches set visibility because holders are recycled. A row hidden for one
                // company must be shown again when reused for another.
                locView.visibility = View.GONE
                Log.v("MyCities"," Empty id "+companyDetails.companyName)
            }
            else {
                val companyLocTV = itemView.findViewById<TextView>(R.id.companyListingItemLoc)
                companyLocTV?.text = citiesNames

                val locView = itemView.findViewById<LinearLayout>(R.id.companyListingItemLocView)
                locView.visibility = View.VISIBLE
            }

            val phoneNumber = companyDetails.companyContactNumber
            // The number is shown only if something remains after removing spaces, so "   " hides
            // the phone row.
            if (!phoneNumber.isNullOrEmpty() && !TextUtils.isEmpty(phoneNumber) && phoneNumber?.replace(" ","")?.isNotEmpty() == true) {
                val companyMobTV = itemView.findViewById<TextView>(R.id.companyListingItemMob)
                companyMobTV?.text = companyDetails.companyContactNumber

                val mobView = itemView.findViewById<LinearLayout>(R.id.companyListingItemMobView)
                mobView?.visibility = View.VISIBLE
            } else {
                val mobView = itemView.findViewById<LinearLayout>(R.id.companyListingItemMobView)
                mobView?.visibility = View.GONE
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer only while hasFooter() is true.
        if (hasFooter() && position == itemCount - 1)
            return 3
        // On a PagedListAdapter, getItem also tells the list which position is being accessed,
        // which can start loading nearby pages.
        val company = getItem(position)
        // The view type is the listing's companyAdvertisementType, expected to be 1 or 2 to match
        // onCreateViewHolder. A row whose page is not loaded yet shows the loading row.
        return company?.companyAdvertisementType?.toInt() ?: 3
    }

    inner class CompanyViewHolder(view: View, parent: ViewGroup) : RecyclerView.ViewHolder(view), View.OnClickListener {

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // The footer is always last, so adapter positions of listing rows match their
            // positions in the paged list.
            mClickListener.onCompanyItemClicked(adapterPosition)
        }
    }
}
