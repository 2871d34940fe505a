package app.company.views

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.ProgressBar

import com.bumptech.glide.load.DecodeFormat
import com.jsibbold.zoomage.ZoomageView
import com.lanvonex.R

import a.d.a.q.n.k_2
import a.d.a.u.f
import app.common.base.util.TextUtils2
import app.crash.ViewIds
import app.main.util.GlideRequest

import k.s.y

/**
 * Posted to the gallery adapter's handler after a successful load, so it touches the page's views
 * on that handler's thread.
 */
class ImageLoadTask(
    private val view: View,
    private val context: Context,
    private val bitmap: Bitmap?
) : Runnable {
    override fun run() {
        Log.v("GalryImgL", "Gone")
        // Hiding the bar comes first, so it disappears even before the second request for the
        // bitmap completes.
        val progressBar = view.findViewById<View>(ViewIds.galleryViewItemProgressBar) as ProgressBar
        progressBar.setVisibility(View.GONE)
        // Use the already decoded bitmap as the request's model
        val builder = y.a(context).e()
        builder.G = bitmap
        builder.M = true
        val options = TextUtils2.a(R.drawable.ic_image, R.drawable.ic_image)
        options.a(k_2.a_4)
        options.a(DecodeFormat.PREFER_RGB_565)
        options.c()
        (builder.a_5(f.b(k_2.b)) as GlideRequest<Bitmap>)
            .a_6(k_2.a_4).a_7(options)
            .a(view.findViewById<View>(ViewIds.galleryViewItemImg) as ZoomageView)
    }
}
