/*
 * Copies each selected page of the fair banner pager into the fair activity's current page and
 * redraws its dots against the gallery count. Scroll events are ignored.
 */
package app.viewmodel.statusmapalt

import androidx.viewpager.widget.ViewPager
import com.lanvonex.views.activities.FairActivity

class BannerPageListener(private val activity: FairActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {

    }

    override fun onPageSelected(position: Int) {
        activity.currentBannerPage = position
        activity.showBannerDots(activity.galleries!!.size, position)
    }

}
