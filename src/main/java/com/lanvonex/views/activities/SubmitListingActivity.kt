/*
 * Sets up a screen whose view pager holds two listing fragments under a tab layout with custom tab
 * views. Dagger injects the fragment injector here, and the fragments receive it through
 * supportFragmentInjector. setupWithViewPager rebuilds the tabs, so custom tab views are assigned
 * only after it runs. After that, each page selection calls refreshTabs, which gives every tab its
 * plain view and then gives the selected tab its highlighted view.
 */
package com.lanvonex.views.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.injection.ActivityInjection
import app.company.views.TabsAdapter
import app.ui.dialog.AdvertiseListingFragment
import app.ui.dialog.FreeListingFragment
import com.lanvonex.R
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_submit_listing.*

class SubmitListingActivity : AppCompatActivity(), HasSupportFragmentInjector {


    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>


    private lateinit var adapter: TabsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_listing)

        // Injection runs before any fragment is attached, so dispatchingAndroidInjector is already
        // set when a fragment asks for it through supportFragmentInjector.
        ActivityInjection.appComponent.inject(this)

        setSupportActionBar(submitAdActToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Back arrow tinted white
        submitAdActToolbar.navigationIcon = run {
            var drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)
            // Wrapping the drawable and then calling mutate gives it its own state, so the white
            // tint does not change other drawables loaded from the same resource.
            drawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(drawable!!.mutate(), ContextCompat.getColor(this, R.color.colorWhite))
            drawable
        }
        // The toolbar arrow goes through onBackPressed, which hands the press to BackPressHandler.
        submitAdActToolbar.setNavigationOnClickListener { onBackPressed() }

        adapter = TabsAdapter(supportFragmentManager, this)
        adapter.addFragment(FreeListingFragment(), "Listing")
        adapter.addFragment(AdvertiseListingFragment(), "Advertisement")
        submitAdActViewPager.adapter = adapter

        // setupWithViewPager creates the tabs again from the adapter, which would throw away any
        // custom views set before it, so the loop below has to come after this call.
        submitAdActTabLayout.setupWithViewPager(submitAdActViewPager)

        for (index in 0 until submitAdActTabLayout.tabCount) {
            with(submitAdActTabLayout?.getTabAt(index)) {
                this?.customView = null
                this?.customView = adapter.getTabView(index)
            }
        }

        // Index 0 matches the page the pager shows first, so the first tab starts highlighted.
        refreshTabs(0)

        submitAdActViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {

            }

            // Only page selection matters here; the scroll callbacks are left empty on purpose.
            override fun onPageSelected(p0: Int) {
                refreshTabs(p0)
            }
        })

    }

    override fun onBackPressed() {
       BackPressHandler.handle(this)
    }

    // Works in two passes: first every tab gets its plain view, then the tab at position gets the
    // selected view. With two tabs and position 1, tab 0 ends up plain and tab 1 highlighted. If
    // position has no tab, getTabAt returns null and the ?. calls do nothing.
    private fun refreshTabs(position: Int) {
        for (index in 0 until submitAdActTabLayout.tabCount) {
            with(submitAdActTabLayout?.getTabAt(index)) {
                this?.customView = null
                this?.customView = adapter.getTabView(index)
            }
        }

        submitAdActTabLayout.getTabAt(position).apply {
            this?.customView = null
            this?.customView = adapter.getSelectedTabView(position)
        }
    }

    // This is the HasSupportFragmentInjector hook that Dagger's support AndroidInjection uses to
    // inject the fragments hosted here.
    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> = dispatchingAndroidInjector
}
