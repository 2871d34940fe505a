/*
 * Shows company banners as ViewPager pages: each page is inflated from a layout, gets its banner
 * image through Glide and opens the company profile screen when tapped. instantiateItem adds the
 * view to the container and returns that same view as the page key, so isViewFromObject compares
 * by identity and destroyItem removes it. getItemPosition always returns POSITION_NONE, so
 * notifyDataSetChanged makes the pager rebuild every page.
 */
package app.company.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import app.data.AppCache
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.lanvonex.R
import com.lanvonex.models.CompanyBanner
import com.lanvonex.views.activities.CompanyProfileActivity
import org.jetbrains.anko.startActivity
import java.util.ArrayList

class CompanyBannerAdapter(val mContext: Context, private val banners:ArrayList<CompanyBanner>) : PagerAdapter(){

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {

        val banner = banners[position]
        // Inflated with attachToRoot false because the view is added to the container further
        // down; attaching here as well would add it twice.
        val viewInflater = LayoutInflater.from(mContext).inflate(R.layout.company_banner_layout,collection,false) as ViewGroup
        // The image address is the fixed prefix, then the AppCache.companyBannerThumb segment,
        // then the file name, joined with no separator added.
        val imgUrl = "http://media.example/app-assets/" + AppCache.companyBannerThumb + banner.bannerImage
        Glide.with(mContext).asBitmap().load(imgUrl)
                .apply(RequestOptions().placeholder(R.drawable.placeholder_rect).error(R.drawable.placeholder_rect)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .centerInside())
                .thumbnail(0.5f)
                .into(viewInflater.findViewById<ImageView>(R.id.bannerAdapterImg))

        viewInflater.setOnClickListener {
            // The profile screen receives the company id as an Int under "companyId" and the name
            // under "companyName".
            mContext.startActivity<CompanyProfileActivity>("companyId" to banner.companyId.toInt(),"companyName" to banner.companyName)
        }

        collection.addView(viewInflater)
        return viewInflater
    }

    override fun getCount(): Int = banners.size

    override fun getPageTitle(position: Int): CharSequence {
        val banner = banners[position]
        return banner.companyName
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
