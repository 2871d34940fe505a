/*
 * Keeps a gallery dialog in step with its pager: when a page is selected, it records the position,
 * updates the counter text and refreshes the arrow buttons.
 */
package app.ui.dialog

import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.crash.ViewIds

class GalleryPageListener(private val dialog: GalleryViewDialog, private val rootView: View) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        this.dialog.currentPos = position
        // Positions start at zero, so position 2 of 5 images shows " 3/5 ".
        this.rootView.findViewById<TextView>(ViewIds.galleryViewFragCountTxt).text = (" "
                + (this.dialog.currentPos + 1) + "/" + this.dialog.imageUrls!!.size + " ")
        this.dialog.setControlBtns(this.rootView)
    }
}
