/*
 * A ViewPager adapter that shows one zoomable image per entry of imgUrls, taking the image from
 * the full-size or the thumbnail directory according to fullSize. Each page starts with its
 * progress bar visible while Glide loads the bitmap. The request listener never touches views
 * directly: it posts to the adapter's Handler, which runs an ImageLoadTask on success and a small
 * Runnable on failure. Both of these hide the bar. Because onResourceReady returns true, Glide
 * does not set the bitmap itself, so a successful image only appears through ImageLoadTask.
 */
package app.company.views

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.jsibbold.zoomage.ZoomageView
import com.lanvonex.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.crash.ViewIds
import app.data.AppCache

import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * fullSize chooses AppCache.fullSizeDir or AppCache.exhibitionFairGalleryThumb for every URL this adapter builds.
 */
class GalleryPagerAdapter(
    private val context: Context,
    private val imgUrls: List<String>,
    private val fullSize: Boolean
) : PagerAdapter() {
    private val inflater: LayoutInflater
    /**
     * The Handler is created with no Looper argument in init, so it is bound to the Looper of the
     * thread that constructs the adapter, and all posted view work runs there.
     */
    private val handler: Handler

    init {
        inflater = LayoutInflater.from(context)
        handler = Handler()
    }

    override fun getCount(): Int {
        return imgUrls.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView: View = inflater.inflate(R.layout.single_gallery_view_item, container, false)
        // The URL is base plus directory plus imgUrls entry with no separator added; fullSize is
        // read per call, so every page of one adapter uses the same directory.
        val url = StringBuilder("http://media.example/gallery/")
            .append(if (fullSize) AppCache.fullSizeDir else AppCache.exhibitionFairGalleryThumb).append(imgUrls[position])
            .toString()
        val progressBar = itemView.findViewById<View>(ViewIds.galleryViewItemProgressBar) as ProgressBar
        // The bar stays visible until one of the two listener callbacks has posted its hide; a
        // request that never completes leaves it showing.
        progressBar.setVisibility(View.VISIBLE)
        Log.v("GalryImgL", "Visible $url")
        val options = RequestOptions().placeholder(R.drawable.ic_image).error(R.drawable.ic_image)
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
        options.format(DecodeFormat.PREFER_RGB_565)
        options.centerCrop()
        val secondOptions = RequestOptions().placeholder(R.drawable.ic_image).error(R.drawable.ic_image)
        secondOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
        secondOptions.format(DecodeFormat.PREFER_RGB_565)
        secondOptions.centerCrop()
        Glide.with(context).asBitmap().apply(options)
            .load(url).diskCacheStrategy(DiskCacheStrategy.ALL).apply(secondOptions)
            .listener(object : RequestListener<Bitmap> {
                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    Log.v("GalleryView", "onLoadSuccess")
                    // getHandler() returns the same handler used in onLoadFailed, so success and
                    // failure work both run on the handler's thread.
                    getHandler().post(ImageLoadTask(itemView, context, resource))
                    // Returning true tells Glide the resource was handled, so the ZoomageView
                    // target is not set here; ImageLoadTask sets the bitmap and hides the bar.
                    return true
                }

                override fun onLoadFailed(
                    glideException: GlideException?,
                    model: Any?,
                    target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    Log.v("GalleryView", "onLoadFail")
                    handler.post(object : Runnable {
                        override fun run() {
                            Log.v("GalryImgL", "Gone")
                            val progressBar = itemView.findViewById<View>(ViewIds.galleryViewItemProgressBar) as ProgressBar
                            progressBar.setVisibility(View.GONE)
                        }
                    })
                    // Returning false lets Glide go on to show the ic_image error drawable in the
                    // ZoomageView after the bar is hidden.
                    return false
                }
            })
            .into(itemView.findViewById<ZoomageView>(ViewIds.galleryViewItemImg))
        container.addView(itemView)
        return itemView
    }

    /**
     * The cast needs this adapter to be attached to a ViewPager; any other container throws
     * ClassCastException.
     */
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (container as ViewPager).removeView(obj as View)
    }

    override fun getItemPosition(obj: Any): Int {
        // POSITION_NONE makes every page be destroyed and inflated again, with a new Glide
        // request, on notifyDataSetChanged.
        return POSITION_NONE
    }

    fun getHandler(): Handler {
        return handler
    }
}
