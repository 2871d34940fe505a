/*
 * Lists a company's gallery images in a RecyclerView, loading each image through Glide and
 * reporting taps by adapter position. Each GalleryViewHolder registers itself as its row's click
 * listener and forwards to the shared mClickListener. That listener is lateinit, so the screen
 * must assign it through clickListener or mClickListener before the first tap. Reading
 * clickListener before then throws as well.
 */
package app.company.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.data.AppCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lanvonex.R
import com.lanvonex.models.CompanyGallery

class CompanyGalleryAdapter(val context: Context, val companyGalleryList:List<CompanyGallery>):RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnGalleryItemClickListener {
        fun onGalleryItemClicked(position: Int)
    }

    /**
     * Backing field for clickListener, read by every holder's onClick.
     */
    lateinit var mClickListener : OnGalleryItemClickListener

    // The name the screen sets the listener under
    var clickListener: OnGalleryItemClickListener
        get() = mClickListener
        set(value) {
            mClickListener = value
        }

    override fun getItemCount(): Int {
        return companyGalleryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as GalleryViewHolder
        val gImage = companyGalleryList[position]
        if (gImage != null) {
            // Address is the fixed prefix, then the AppCache.companyGalleryThumb segment, then the
            // image file name.
            val imgUrl = "http://media.example/app-assets/" + AppCache.companyGalleryThumb + gImage.companyGalleryImage
            // centerCrop fills the cell, and thumbnail(0.5f) shows a half-size version while the
            // full image loads.
            Glide.with(context).asBitmap().load(imgUrl)
                    .apply(RequestOptions().placeholder(R.drawable.ic_image).error(R.drawable.ic_image)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .format(DecodeFormat.PREFER_RGB_565)
                            .centerCrop())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .thumbnail(0.5f)
                    .into(viewHolder.itemView.findViewById<ImageView>(R.id.companyProfGalleryItemImg))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewInflater = LayoutInflater.from(context)
        // The row layout is inflated inside the holder's constructor, using parent for layout
        // params without attaching to it.
        return GalleryViewHolder(viewInflater, parent)
    }

    inner class GalleryViewHolder(inflater: LayoutInflater, parent: ViewGroup) :
            RecyclerView.ViewHolder(inflater.inflate(R.layout.single_company_gallery_item_view, parent, false)), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {

            // adapterPosition is passed on unchanged, so the listener must handle
            // RecyclerView.NO_POSITION if a row is tapped while being removed.
            mClickListener.onGalleryItemClicked(adapterPosition)
        }

    }
}
