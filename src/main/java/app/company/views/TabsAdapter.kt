/*
 * A FragmentPagerAdapter whose pages and titles live in two parallel lists filled by addFragment;
 * getCount, getItem and the tab views all index into them by the same position. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed. Titles are not
 * returned by getPageTitle; they appear only in custom tab views, colored colorPrimary when
 * selected and colorTextBlack otherwise. Each tab view is inflated fresh on every call.
 */
package app.company.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.lanvonex.R

import app.crash.ViewIds

import java.util.ArrayList

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TabsAdapter(manager: FragmentManager, private val context: Context) : FragmentPagerAdapter(
    manager,
    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * This returns the stored instance rather than creating one, so each position always maps to
     * the fragment added at that index.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    fun getFragmentInstanceFor(position: Int): Fragment = getItem(position)

    override fun getPageTitle(position: Int): CharSequence? {
        // With null here, titles reach the tabs only through the custom views built below.
        return null
    }

    fun createActiveTabView(position: Int): View? {
        // Inflating with a null parent means layout params declared on the layout's root are not
        // applied to the returned view.
        val v: View = LayoutInflater.from(context).inflate(
            R.layout.single_listing_custom_tab_item,
            null
        )
        (v.findViewById<View>(ViewIds.listingCustomTabTxt) as TextView).text = titles[position]
        (v.findViewById<View>(ViewIds.listingCustomTabTxt) as TextView).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
        return v
    }

    /**
     * A position at or past the number of added pages throws IndexOutOfBoundsException from
     * titles.
     */
    fun createInactiveTabView(position: Int): View? {
        val v: View = LayoutInflater.from(context).inflate(
            R.layout.single_listing_custom_tab_item,
            null
        )
        (v.findViewById<View>(ViewIds.listingCustomTabTxt) as TextView).text = titles[position]
        (v.findViewById<View>(ViewIds.listingCustomTabTxt) as TextView).setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack))
        return v
    }

    /**
     * Call in display order; each call appends a page and its title at the same index.
     */
    // The names the screens ask for the tab views by
    fun getTabView(position: Int): View? = createInactiveTabView(position)

    /**
     * The selected tab uses the active view in colorPrimary, and unselected tabs use getTabView's
     * colorTextBlack view.
     */
    fun getSelectedTabView(position: Int): View? = createActiveTabView(position)

    /**
     * The two lists grow together, so fragments and titles always have the same size.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }
}
