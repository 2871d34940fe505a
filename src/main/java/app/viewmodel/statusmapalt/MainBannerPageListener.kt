/*
 * Keeps the home screen banner index and dots aligned with the selected pager page, counting dots
 * from the activity's banner list. The scroll callbacks are left empty.
 */
package app.viewmodel.statusmapalt

import androidx.viewpager.widget.ViewPager
import com.lanvonex.views.activities.MainActivity

class MainBannerPageListener(private val activity: MainActivity) : ViewPager.OnPageChangeListener {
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
        activity.updateBannerDots(activity.banners.size, position)
    }

}
