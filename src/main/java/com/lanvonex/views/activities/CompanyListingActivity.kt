/*
 * Shows one category's companies in two swipeable tabs. onCreate pulls the fragment injector,
 * view-model factory and connection detector from the app component. It then reads the category id
 * from the "catID" extra, looks the category up in AppCache for the toolbar title, and binds a
 * TabsAdapter to the ViewPager and TabLayout. The page change listener is given this activity, and
 * highlightTab and refreshCurrentFragment are public for such callers. Leaving by the back arrow
 * or the back key clears the AppCache filter fields before finishing.
 */
package com.lanvonex.views.activities

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.data.AppCache
import app.injection.ActivityInjection
import app.di.DaggerAppComponent
import app.company.views.TabsAdapter
import app.ui.dialog.CompanyListingFragment
import app.viewmodel.statusmapalt.CompanyPageChangeListener as PageChangeListener
import app.util.ConnectionDetector
import com.lanvonex.R
import com.lanvonex.models.Category
import com.lanvonex.viewModels.CompanyListingViewModel
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import kotlinx.android.synthetic.main.activity_company_listing.*

class CompanyListingActivity : AppCompatActivity(), HasSupportFragmentInjector {

    // Variable Declaration
    lateinit var adapter: TabsAdapter
    // Stays null when there is no intent or no cached category list, which leaves the toolbar
    // title empty.
    private var category: Category? = null
    // Starts at 1, and getIntExtra also falls back to 1 when the intent has no "catID" extra.
    var categoryId: Int = 1
    var location: String? = null

    lateinit var viewModelFactory: ViewModelProvider.Factory
    var connectionDetector: ConnectionDetector? = null
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_listing)

        // The cast throws if appComponent is not a DaggerAppComponent.
        val component = ActivityInjection.appComponent as DaggerAppComponent

        // These must be set before viewModelFactory is read below; reading a lateinit
        // earlier throws.
        dispatchingAndroidInjector = component.dispatchingAndroidInjectorOfFragment()
        viewModelFactory = component.myViewModelFactoryProvider.get()
        connectionDetector = component.appModuleConnectionDetectorProvider.get()

        if(intent != null) {
            categoryId = intent.getIntExtra("catID", 1)
            // single throws unless exactly one cached category matches the id; a null cache skips
            // the lookup and leaves category null.
            category = AppCache.categories?.single { it.categoryId.toInt() == categoryId }
        }

        val viewModel = ViewModelProviders.of(this, viewModelFactory).get(CompanyListingViewModel::class.java)

        // Setting ToolBar
        companyListActToolbarTitle.text = this.category?.categoryName
        setSupportActionBar(this.companyListActToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // White back arrow as navigation icon
        val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)!!)
        // mutate() keeps the white tint from reaching other users of the same drawable.
        DrawableCompat.setTint(drawable!!.mutate(), ContextCompat.getColor(this, R.color.colorWhite))
        companyListActToolbar.navigationIcon = drawable

        // Tabs
        adapter = TabsAdapter(supportFragmentManager, this)
        // Tab 0 is the "Market Leader" fragment built with false and tab 1 the "Listing" fragment
        // built with true, both for the same categoryId.
        adapter.addFragment(CompanyListingFragment.newInstance(categoryId, false), "Market Leader")
        adapter.addFragment(CompanyListingFragment.newInstance(categoryId,true), "Listing")
        viewPager.adapter = adapter
        tabLayout.setupWithViewPager(viewPager)

        //Setting Highlight on any one tab
        for (tabIndex in 0 until tabLayout.tabCount) {
            val tab = tabLayout?.getTabAt(tabIndex)
            tab?.customView = null
            tab?.customView = adapter.getTabView(tabIndex)
        }
        // Rebuilds every tab view again and marks tab 0 as selected, which matches the ViewPager's
        // starting page.
        highlightTab(0)

        // Setting onPageChangeListener
        viewPager.addOnPageChangeListener(PageChangeListener(activity = this))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.company_listing_menu, menu)
        // Forces the filter item into the toolbar instead of the overflow menu.
        menu?.findItem(R.id.menuCompanyListingFilter)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar back arrow runs the same cleanup as the hardware back key.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // Clearing these shared fields first means any screen reading AppCache next sees no filter
        // left from this listing.
        AppCache.filterResult = null
        AppCache.filterSelection = null
        AppCache.filterOptions = null
        AppCache.filterQuery = null
        closeListing()
    }

    // Closes the listing screen.
    private fun closeListing() {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    // Every tab first gets its plain view, then only the tab at position gets the selected view;
    // for example, highlightTab(1) leaves tab 0 plain. An out-of-range position finds no tab, so
    // all tabs stay plain.
    fun highlightTab(position: Int) {
        //Setting Highlight on any one tab
        for (tabIndex in 0 until tabLayout.tabCount) {
            val tab = tabLayout?.getTabAt(tabIndex)
            tab?.customView = null
            tab?.customView = adapter.getTabView(tabIndex)
        }
        val selectedTab = tabLayout.getTabAt(position)
        selectedTab?.customView = null
        selectedTab?.customView = adapter.getSelectedTabView(position)
    }

    fun refreshCurrentFragment(){
        Log.v("LocChangeUp","Updated1")
        val currentItem = viewPager.currentItem
        // The cast expects the current page to be a CompanyListingFragment, which both added tabs
        // are.
        val mFragment = adapter.getFragmentInstanceFor(currentItem) as CompanyListingFragment

        // Only a visible fragment updates its location text; otherwise nothing happens.
        if (mFragment.isVisible) {
            mFragment.updateLocationText()
        }
    }
}
