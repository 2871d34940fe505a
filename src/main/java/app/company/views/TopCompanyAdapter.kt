/*
 * RecyclerView adapter over the given list of TopCompany entries, binding each company's logo and
 * name into an inflated tile. Taps are forwarded with the tile's position and view to the listener
 * set through setClickListener or its alias setListener, which must be called before the first
 * tap.
 */
package app.company.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.data.AppCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.lanvonex.R
import com.lanvonex.models.TopCompany

/**
 * The adapter reads topCompanies directly, so a change to that list shows only after the matching
 * notify call.
 */
class TopCompanyAdapter(private val context: Context,
                        val topCompanies: ArrayList<TopCompany>):
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Lateinit: a tap before either setter runs throws because the property is uninitialized.
     */
    private lateinit var clickListener: OnTopCompanyClickListener

    override fun getItemCount(): Int {
        return topCompanies.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {

        val holder = viewHolder as TopCompanyViewHolder
        // Indexes the list directly, so position must stay below topCompanies.size as reported by
        // getItemCount.
        val topCompany = topCompanies[position]
        topCompany?.let {topItem ->
            val url: String = StringBuilder().apply {
                // The logo name is appended directly to AppCache.companyLogoThumb, so the folder must
                // end with its own slash.
                append("http://media-host.example/portal/")
                append(AppCache.companyLogoThumb)
                append(topItem.logoImage)
            }.toString()

            // Loads the logo as an RGB_565 bitmap with a half-size thumbnail, caches it on disk,
            // center-crops it, and uses ic_image as placeholder and error image.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(RequestOptions().placeholder(R.drawable.ic_image).error(R.drawable.ic_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .dontAnimate())
                    .thumbnail(0.5F)
                    .transform(CenterCrop())
                    .into(holder.itemView.findViewById<ImageView>(R.id.topPickItemImg))

            holder.itemView.findViewById<TextView>(R.id.topPickItemName).text = topItem.companyName

        }


    }

    fun setClickListener(listener: OnTopCompanyClickListener) {
        clickListener = listener
    }

    fun setListener(listener: OnTopCompanyClickListener) = setClickListener(listener)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return TopCompanyViewHolder(inflater, parent)
    }

    inner class TopCompanyViewHolder(inflater: LayoutInflater, parent: ViewGroup)
        : RecyclerView.ViewHolder(inflater.inflate(R.layout.single_top_picup_item_view, parent, false)),
            View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val callback = clickListener
            // adapterPosition is passed unchecked, so the listener may receive -1 when the holder
            // is no longer bound.
            callback.onItemClick(adapterPosition, v)
        }


    }

    interface OnTopCompanyClickListener {
        fun onItemClick(position: Int, view: View)
    }
}
