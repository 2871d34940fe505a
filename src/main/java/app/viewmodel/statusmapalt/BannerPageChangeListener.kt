/*
 * Keeps the company profile's banner index and dot indicator in step with the gallery pager. Only
 * page selection matters, so the scroll callbacks do nothing.
 */
package app.viewmodel.statusmapalt

import androidx.viewpager.widget.ViewPager
import com.lanvonex.views.activities.CompanyProfileActivity

class BannerPageChangeListener(private val activity: CompanyProfileActivity) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        activity.currentBannerIndex = position
        // Dots are redrawn with the gallery count as their number and the new page as the
        // highlighted one.
        activity.setupBannerDots(activity.galleryItems!!.size, position)
    }


}
