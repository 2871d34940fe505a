/*
 * A Runnable that GalleryPagerAdapter posts to its Handler once Glide has decoded a page's bitmap.
 * It hides that page's progress bar and then starts a second Glide request whose model is the
 * Bitmap itself. The request uses centerCrop and the ic_image placeholder and error, and targets
 * the page's ZoomageView. The view passed in is the whole page, so both lookups find the children
 * of that one page only.
 */
package app.company.views

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import com.bumptech.glide.load.DecodeFormat
import com.jsibbold.zoomage.ZoomageView
import com.lanvonex.R

import com.bumptech.glide.Glide
import app.crash.ViewIds
import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.request.RequestOptions

class ImageLoadTask(
    private val view: View,
    private val context: Context,
    private val bitmap: Bitmap?
) : Runnable {
    override fun run() {
        Log.v("GalryImgL", "Gone")
        val progressBar = view.findViewById<View>(ViewIds.galleryViewItemProgressBar) as ProgressBar
        // The bar is hidden before the new request starts, so the placeholder, not the spinner,
        // covers the time until the bitmap is set.
        progressBar.setVisibility(View.GONE)
        // Use the already decoded bitmap as the request's model
        val builder = Glide.with(context).asBitmap()
            .load(bitmap)
        val options = RequestOptions().placeholder(R.drawable.ic_image).error(R.drawable.ic_image)
        options.diskCacheStrategy(DiskCacheStrategy.ALL)
        options.format(DecodeFormat.PREFER_RGB_565)
        options.centerCrop()
        builder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
            .diskCacheStrategy(DiskCacheStrategy.ALL).apply(options)
            .into(view.findViewById<ZoomageView>(ViewIds.galleryViewItemImg))
    }
}
