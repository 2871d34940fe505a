/*
 * Paged RecyclerView adapter that shows company listings as logo-and-name tiles and, while the
 * network state is LOADING, one extra loading row after the last item. getItemCount,
 * getItemViewType and setNetworkState all derive that row from isLoading, so they must change
 * together. Tapping a tile casts the listener to CompanyItemClickListener and opens
 * CompanyProfileActivity for the tapped company, so a listener of that type must be set before any
 * click.
 */
package app.company.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.data.AppCache
import app.viewmodel.statusmapalt.CompanyItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.lanvonex.R
import com.lanvonex.models.CompanyListingData
import com.lanvonex.viewModels.PageSourceNetworkState
import com.lanvonex.views.activities.CompanyProfileActivity
import com.lanvonex.views.activities.TopPickActivity

import org.jetbrains.anko.startActivity

class CompanyListAdapter(
        retryCallback: () -> Unit
) :
    PagedListAdapter<CompanyListingData, RecyclerView.ViewHolder>(CompanyListingData.DIFF_CALLBACK)  {

    /**
     * Read by every tile click; a click before it is set throws, because the lateinit property is
     * still uninitialized.
     */
    lateinit var clickListener: OnTopPickClickListener

    // The name the screen sets the listener under
    var itemListener: OnTopPickClickListener
        get() = clickListener
        set(value) {
            clickListener = value
        }
    /**
     * Null means no state has been reported yet and counts as not loading.
     */
    private var networkState: PageSourceNetworkState ?= null




    companion object {
        private const val TOP_PICK_VIEW_TYPE = 1
        private const val LOADING_VIEW_TYPE = 2
    }

    override fun getItemCount(): Int {
        // Example: 20 paged items while LOADING give 21 rows, the last being the loading row.
        return super.getItemCount() + if (isLoading()) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == LOADING_VIEW_TYPE) {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.single_loading_view_grid_item, parent, false)
            SimpleViewHolder(view)

        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.single_top_pick_item_view, parent, false)
            TopPickViewHolder(view, parent)
        }
    }

    private fun isLoading(): Boolean {
        // Comparing with true turns a null state into false.
        return true == networkState?.let { it == PageSourceNetworkState.LOADING }
    }

    fun setNetworkState(newNetworkState: PageSourceNetworkState?) {
        val previousState = this.networkState
        val hadExtraRow = isLoading()
        this.networkState = newNetworkState
        val hasExtraRow = isLoading()
        // Only a switch into or out of LOADING changes the row count, so only then is an insert or
        // removal announced.
        if (hadExtraRow != hasExtraRow) {
            // Network state row either added or removed from the list.
            if (hadExtraRow)
                // super.getItemCount() excludes the loading row, so it is that row's index: with
                // 20 items the row sits at index 20.
                notifyItemRemoved(super.getItemCount())
            else
                notifyItemInserted(super.getItemCount())

        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)

        // The loading row has nothing to bind; its layout is shown as inflated.
        if (viewType != LOADING_VIEW_TYPE) {
            val topPickItem = getItem(position)
            // getItem returns a nullable item; for null the tile is not rebound and keeps whatever
            // it showed before.
            topPickItem?.let {
                val topPickHolder: TopPickViewHolder = holder as TopPickViewHolder
                val context = topPickHolder.itemView.context
                // The URL is the fixed host, then AppCache.companyLogoThumb, then the logo name, joined
                // with no separator. A folder "logos/" and logo "a.png" give
                // ".../portal/logos/a.png".
                val url: String = StringBuilder().apply {
                    append("http://media-host.example/portal/")
                    append(AppCache.companyLogoThumb)
                    append(it.companyLogoImage)
                }.toString()

                // Loads the logo as a bitmap in RGB_565 with a half-size thumbnail first, caches
                // it on disk, center-crops it, and shows ic_image while loading or on failure.
                Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(RequestOptions().placeholder(R.drawable.ic_image).error(R.drawable.ic_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .dontAnimate())
                    .thumbnail(0.5F)
                    .transform(CenterCrop())
                    .into(topPickHolder.itemView.findViewById<ImageView>(R.id.topPickItemImg))

                topPickHolder.itemView.findViewById<TextView>(R.id.topPickItemName).text = it.companyName

            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the last position, and only while loading, is the loading row.
        return if (isLoading() && position == itemCount - 1) {
            LOADING_VIEW_TYPE
        } else {
            TOP_PICK_VIEW_TYPE
        }
    }

    interface OnTopPickClickListener {

    }

    inner class TopPickViewHolder(view: View, parent: ViewGroup):
        RecyclerView.ViewHolder(view), View.OnClickListener {

        init {
            view.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            val callback = clickListener
            val position = adapterPosition
            (callback as CompanyItemClickListener).apply {
                val mAdapt = TopPickActivity.getAdapter(activity)
                // adapterPosition can be -1 when the holder is no longer bound; the range check
                // against the adapter taken from TopPickActivity turns that or any out-of-range
                // index into no action.
                val pickItem = if (position in 0 until mAdapt.itemCount) mAdapt.getItem(position) else null
                pickItem?.let { item ->
                    activity.startActivity<CompanyProfileActivity>("companyId" to item.companyId,
                                                                   "companyName" to item.companyName)
                }

            }
        }


    }


}
