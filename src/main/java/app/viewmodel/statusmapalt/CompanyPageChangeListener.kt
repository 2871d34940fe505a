/*
 * Forwards each selected page of the company listing pager to the activity so that the matching
 * tab is highlighted. Scroll progress and state are ignored.
 */
package app.viewmodel.statusmapalt

import androidx.viewpager.widget.ViewPager
import com.lanvonex.views.activities.CompanyListingActivity

class CompanyPageChangeListener(private val activity: CompanyListingActivity) :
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
        activity.highlightTab(position)
    }
}
