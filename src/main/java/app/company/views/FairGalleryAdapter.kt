/*
 * Shows a fair's gallery as a list of image thumbnails loaded with Glide, and a tap opens a
 * full-screen GalleryViewDialog at the tapped image. The click goes through mClickListener cast to
 * FairGalleryItemClickListener. That listener supplies both the adapter used to check the position
 * (presenter) and the activity whose fairDetail gallery gives the URL list and whose fragment
 * manager shows the dialog. The clickListener property is only another name for mClickListener.
 */
package app.company.views

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.crash.ViewIds
import app.data.AppCache
import app.ui.dialog.GalleryViewDialog
import app.viewmodel.statusmapalt.FairGalleryItemClickListener
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lanvonex.R
import com.lanvonex.models.FairGallery
import com.bumptech.glide.Glide

class FairGalleryAdapter(private val context: Context, val fairGalleryList: List<FairGallery>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set, and be a FairGalleryItemClickListener, before any click, or the cast in onClick
     * throws.
     */
    lateinit var mClickListener: FairGalleryClickListener

    // The name the screen sets the listener under
    var clickListener: FairGalleryClickListener
        get() = mClickListener
        set(value) {
            mClickListener = value
        }

    override fun getItemCount(): Int {
        return fairGalleryList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FairGalleryAdapter.FairGalleryHolder
        val gallery = fairGalleryList[position] ?: return
        // The thumbnail URL is the fixed media base, then the gallery thumb folder from AppCache,
        // then the image name; the image is center-cropped and shows ic_image while loading or on
        // failure.
        val originalImg =
                StringBuilder().append("http://media.example/app/").append(AppCache.exhibitionFairGalleryThumb).append(gallery.fairGalleryImage).toString()
        Log.v("FairAdptr", "Thumb $originalImg")
        val requestOptions = RequestOptions().placeholder(R.drawable.ic_image).error(R.drawable.ic_image)
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        requestOptions.format(DecodeFormat.PREFER_RGB_565)
        requestOptions.centerCrop()
        // thumbnail(0.5f) first shows the same image loaded at half size, and the full one then
        // replaces it.
        Glide.with(context).asBitmap().apply(requestOptions).diskCacheStrategy(DiskCacheStrategy.ALL)
                .load(originalImg).thumbnail(0.5f)
                .into(holder.itemView.findViewById<ImageView>(ViewIds.companyProfGalleryItemImg))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FairGalleryHolder(LayoutInflater.from(context), parent)
    }

    interface FairGalleryClickListener

    inner class FairGalleryHolder(inflater: LayoutInflater, parent: ViewGroup) : RecyclerView.ViewHolder(
            inflater.inflate(R.layout.single_company_gallery_item_view, parent, false)), View.OnClickListener {
        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            val clickListener = mClickListener as FairGalleryItemClickListener
            val currentItemPosition = bindingAdapterPosition
            // The position is checked against, and the gallery read from, the presenter's list
            // rather than this instance's.
            val adapter = clickListener.presenter
            // Positions outside the list (NO_POSITION included) give no gallery, so such a click opens nothing.
            val clickedGallery = if (currentItemPosition in 0 until adapter.itemCount)
                adapter.fairGalleryList[currentItemPosition] else null
            if (clickedGallery != null) {
                val imgUrlArray: ArrayList<String> = ArrayList()
                val fair = clickListener.activity.fairDetail
                // The URL list comes from the activity's fairDetail gallery, not from this
                // adapter's list; with no fairDetail or an empty gallery it stays empty and no
                // dialog is shown.
                val gallerySize: Int = fair?.fairGallery?.size ?: 0
                for (j in 0 until gallerySize) {
                    imgUrlArray.add(clickListener.activity
                            .fairDetail!!.fairGallery[j].fairGalleryImage)
                }
                if (imgUrlArray.isNotEmpty()) {
                    // open the full-screen gallery at the clicked image
                    val fragmentManager = clickListener.activity.supportFragmentManager
                    val bundle = Bundle()
                    bundle.putStringArrayList("imgUrls", imgUrlArray)
                    // imgPos is the tapped row's position, so it points at the right image only
                    // when the fairDetail gallery is in the same order as the adapter's list.
                    bundle.putInt("imgPos", currentItemPosition)
                    bundle.putBoolean("middleUrl", false)
                    val galleryDialog = GalleryViewDialog()
                    galleryDialog.arguments = bundle
                    galleryDialog.show(fragmentManager, "Gallery View")
                }
            }
        }
    }
}
