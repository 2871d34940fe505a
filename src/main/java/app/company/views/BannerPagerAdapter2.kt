/*
 * A ViewPager adapter that gives each CompanyGallery entry one page, inflating a banner layout and
 * loading the entry's image with Glide from a gallery URL. The URL is built from
 * AppCache.fullSizeDir and the entry's image name. A list that holds exactly one entry whose image
 * field is the text "null" gets the placeholder drawable and no network load. The inflated view
 * serves both as the page and as the key object that isViewFromObject matches.
 */
package app.company.views

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.load.DecodeFormat
import com.lanvonex.R
import com.lanvonex.models.CompanyGallery

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.crash.ViewIds
import app.data.AppCache

import com.bumptech.glide.load.engine.DiskCacheStrategy

class BannerPagerAdapter2(private val mContext: Context, private val banners: List<CompanyGallery>) :
    PagerAdapter() {
    override fun getCount(): Int {
        return banners.size
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val gallery: CompanyGallery = banners.get(position)
        val v: ViewGroup =
            LayoutInflater.from(mContext).inflate(R.layout.company_banner_layout, collection, false) as ViewGroup
        // This compares against the four-letter string "null", not a Kotlin null, and it only
        // applies when the list has exactly one entry; with two or more entries every page goes
        // through the URL branch.
        if (banners.size == 1 && banners.get(0).companyGalleryImage.equals("null")) (v.findViewById<View>(ViewIds.bannerAdapterImg) as ImageView).setImageResource(
            R.drawable.placeholder_rect
        ) else {
            // Nothing is inserted between base, directory and image name, so any separator must
            // already be part of fullSizeDir or the image name.
            val url = StringBuilder("http://media.example/gallery/")
                .append(AppCache.fullSizeDir).append(gallery.companyGalleryImage)
                .toString()
            Log.v("GalleryPAdp", "Url $url")
            val options = RequestOptions().placeholder(R.drawable.placeholder_rect).error(R.drawable.placeholder_rect)
            options.diskCacheStrategy(DiskCacheStrategy.ALL)
            options.format(DecodeFormat.PREFER_RGB_565)
            options.centerInside()
            // thumbnail(0.5f) shows a half-size version of the same image first and replaces it
            // once the full bitmap is ready.
            Glide.with(mContext).asBitmap().apply(options)
                .load(url)
                .thumbnail(0.5f)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(v.findViewById<ImageView>(ViewIds.bannerAdapterImg))
        }
        collection.addView(v)
        return v
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Identity comparison works because instantiateItem returns the inflated view itself as
        // the key.
        return view === `object`
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // The tab title of each page is the company id, not a caption.
        return banners.get(position).companyId
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged
        // instead of keeping old ones.
        return POSITION_NONE
    }
}
