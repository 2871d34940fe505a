/*
 * Feeds a ViewPager one page per FairGallery entry, each an inflated banner layout whose image
 * view Glide fills from a URL made of a fixed media base, the banner thumb folder held in AppCache
 * and the entry's image name. instantiateItem creates and attaches each page and destroyItem
 * removes it. The page view itself is the key that isViewFromObject compares by identity. Because
 * getItemPosition returns POSITION_NONE, every page is rebuilt whenever the pager is told the data
 * changed.
 */
package app.company.views

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.crash.ViewIds
import app.data.AppCache
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lanvonex.R
import com.lanvonex.models.FairGallery
import com.bumptech.glide.Glide

class BannerPagerAdapter(private val mContext: Context, private val banners: List<FairGallery>) : PagerAdapter() {
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val gallery = banners[position]
        val layout = LayoutInflater.from(mContext).inflate(R.layout.company_banner_layout, collection, false) as ViewGroup
        // a single "null" image means the fair has no banner
        if (banners.size == 1 && banners[0].fairGalleryImage == "null") {
            layout.findViewById<ImageView>(ViewIds.bannerAdapterImg).setImageResource(R.drawable.placeholder_rect)
        } else {
            val originalImg =
                    StringBuilder().append("http://media.example/app/").append(AppCache.exhibitionFairBannerThumb).append(gallery.fairGalleryImage).toString()
            Log.v("GalryImgLB", "Url $originalImg")
            val requestOptions = RequestOptions().placeholder(R.drawable.placeholder_rect).error(R.drawable.placeholder_rect)
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL)
            requestOptions.format(DecodeFormat.PREFER_RGB_565)
            requestOptions.centerInside()
            // Shows the same image loaded at half size first, then the full one, decoded as
            // RGB_565 and fitted inside the view, with placeholder_rect while loading and on
            // failure.
            Glide.with(mContext).asBitmap()
                    .apply(requestOptions)
                    .load(originalImg)
                    .thumbnail(0.5f)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(layout.findViewById<ImageView>(ViewIds.bannerAdapterImg))
        }

        // The pager never attaches the page itself, so it must be added to the container here
        // before it is returned as the key.
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getCount(): Int {
        return banners.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return banners[position].fairId
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
