/*
 * Shows a searchable list of exhibition and trade fairs, filtered by fair name and by the country
 * held in AppCache.selectedFairCountry. onCreate builds a JSON parameter object, hands it to
 * FairListingViewModel.showSearchResults, and observes the view model's items, networkState and
 * refreshState LiveData to fill the FairListingAdapter. The search bar, the text watcher, the
 * swipe-refresh and the adapter clicks go to separate listener classes, and each gets this
 * activity. Those listeners call back through the public members: fairName, refreshSearchResults,
 * updateCountryText, findViewCached and the companion helpers. Injection must run before the view
 * model is created, and the adapter must be set before anything calls getAdapter.
 */
package com.lanvonex.views.activities

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.crash.ViewIds
import app.data.AppCache
import app.injection.ActivityInjection
import app.company.views.FairListingAdapter
import app.ui.dialog2.DialogHelper
import app.viewmodel.statusmapalt.FairListingAdapterCallbacks as FairListingAdapterClickListener
import app.viewmodel.statusmapalt.FairListingObserver as FairListingItemsObserver
import app.viewmodel.statusmapalt.FairListingRefreshListener
import app.viewmodel.statusmapalt.FairListingSearchWatcher as FairSearchTextWatcher
import app.util.ConnectionDetector
import com.facebook.shimmer.ShimmerFrameLayout
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.lanvonex.R
import com.lanvonex.viewModels.FairListingViewModel
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import com.google.gson.Gson
import org.json.JSONObject
import javax.inject.Inject
import unnamed.FairListingStateObserver
import unnamed.FairSearchBarClickListener

class FairListingActivity : AppCompatActivity(),
    HasSupportFragmentInjector {

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: FairListingViewModel

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var dialogMsg: DialogHelper

    @Inject
    lateinit var connectionDetector: ConnectionDetector

    lateinit var adapter: FairListingAdapter
    /**
     * Not assigned in this class and exposed as a plain field for the listener classes;
     * refreshSearchResults adds exhibition_fair_name only while it is non-null.
     */
    @JvmField var fairName: String? = null
    /**
     * Replaced by a new object on every refreshSearchResults call, so category_id and
     * sub_category_id exist only in the first request built by onCreate.
     */
    var searchParams = JSONObject()

    override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> =
        dispatchingAndroidInjector

    override fun onBackPressed() {
        // Clearing the cached country means the next visit starts unfiltered, since onCreate and
        // refreshSearchResults both read AppCache.selectedFairCountry.
        AppCache.selectedFairCountry = null
        NavigationHelper.leave(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fair_listing)

        ActivityInjection.appComponent.inject(this)

        searchParams.put("category_id", "")
        searchParams.put("sub_category_id", "")
        searchParams.put("exhibition_fair_name", "")
        // Here country_id is left out entirely when no country is cached, whereas
        // refreshSearchResults sends an empty string for it.
        AppCache.selectedFairCountry?.let {
            searchParams.put("country_id", it.countryId)
        }

        viewModel = ViewModelProviders.of(this, viewModelFactory)[FairListingViewModel::class.java]

        findViewById<AppCompatTextView>(ViewIds.fairListActToolbarTitle).text =
            "Exhibition & Trade Fair"

        setSupportActionBar(findViewById(ViewIds.fairListActToolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Tint the back arrow white
        val toolbar = findViewById<Toolbar>(ViewIds.fairListActToolbar)
        var arrowDrawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)
        // The !! throws if the drawable resource cannot be loaded. mutate() before tinting keeps
        // the white tint off other users of the same drawable's shared state.
        arrowDrawable = DrawableCompat.wrap(arrowDrawable!!)
        DrawableCompat.setTint(arrowDrawable!!.mutate(), ContextCompat.getColor(this, R.color.colorWhite))
        toolbar.navigationIcon = arrowDrawable

        updateCountryText()

        findViewById<EditText>(ViewIds.mainActSearchBarLocEdit).hint =
            "Sort by country"

        findViewById<EditText>(ViewIds.mainActSearchBarTitleEdit).hint =
            "Search by fair name"

        // With no movement method and no key listener the field cannot be typed into, so it only
        // shows the text that updateCountryText writes.
        findViewById<EditText>(ViewIds.mainActSearchBarLocEdit).movementMethod = null
        findViewById<EditText>(ViewIds.mainActSearchBarLocEdit).keyListener = null
        findViewById<LinearLayout>(ViewIds.mainActSearchBarLocRoot).setOnClickListener(
            FairSearchBarClickListener(
                0,
                this
            )
        )
        findViewById<ImageView>(ViewIds.mainActSearchBarTitleClrBtn).setOnClickListener(
            FairSearchBarClickListener(
                1,
                this
            )
        )
        findViewById<EditText>(ViewIds.mainActSearchBarTitleEdit).addTextChangedListener(
            FairSearchTextWatcher(
                this
            )
        )
        findViewById<ImageView>(ViewIds.mainActSearchBarTitleBtn).setOnClickListener(
            FairSearchBarClickListener(
                2,
                this
            )
        )

        // The screen starts in its loading state, with the list hidden and the shimmer running.
        findViewById<RelativeLayout>(ViewIds.fairListActDataRoot).visibility = View.GONE
        findViewById<ShimmerFrameLayout>(ViewIds.fairListActShimmerRoot).startShimmer()
        findViewById<ShimmerFrameLayout>(ViewIds.fairListActShimmerRoot).visibility = View.VISIBLE

        // Tint the location marker gray
        val locationButton = findViewById<ImageView>(ViewIds.mainActSearchBarLocBtn)
        var markerDrawable: Drawable? = ContextCompat.getDrawable(this, R.drawable.ic_location_marker)
        markerDrawable = DrawableCompat.wrap(markerDrawable!!)
        DrawableCompat.setTint(markerDrawable!!.mutate(), ContextCompat.getColor(this, R.color.colorIconGray))
        locationButton.setImageDrawable(markerDrawable)

        adapter = FairListingAdapter()
        findViewById<AnimatedRecyclerView>(ViewIds.fairListActDataRecview).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        findViewById<AnimatedRecyclerView>(ViewIds.fairListActDataRecview).adapter = adapter
        adapter.clickListener = FairListingAdapterClickListener(this)

        // The first request goes out before the observers attach, and LiveData still hands its
        // latest value to an observer once it becomes active.
        viewModel.showSearchResults(searchParams)

        viewModel.items.observe(this, FairListingItemsObserver(this))
        // The same observer class serves both state streams and is told apart only by the first
        // argument.
        viewModel.networkState.observe(this, FairListingStateObserver(0, this))
        viewModel.refreshState.observe(this, FairListingStateObserver(1, this))
        findViewById<SwipeRefreshLayout>(ViewIds.fairListActDataSwipeRefresh).setOnRefreshListener(
            FairListingRefreshListener(this)
        )
    }

    override fun onDestroy() {
        dialogMsg.dismissDialog(this@FairListingActivity)
        super.onDestroy()

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Sending the toolbar up arrow through onBackPressed makes it clear the cached
                // country too.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)

        }
    }


    /**
     * Rebuilds the request from current state. For example, fairName "Expo" with no cached country
     * gives {"exhibition_fair_name":"Expo","country_id":""}.
     */
    fun refreshSearchResults() {
        searchParams = JSONObject()
        fairName?.let {
            searchParams.put("exhibition_fair_name", it)
        }
        // let returns the JSONObject from put, which is never null, so the elvis branch runs only
        // when no country is cached.
        AppCache.selectedFairCountry?.let {
            searchParams.put("country_id", it.countryId)
        } ?: searchParams.put("country_id", "")

        // Only when the view model returns true does the list jump to the top and drop its old
        // contents through submitList(null).
        if (viewModel.showSearchResults(searchParams)) {
            findViewById<AnimatedRecyclerView>(ViewIds.fairListActDataRecview).scrollToPosition(0)
            (findViewById<AnimatedRecyclerView>(ViewIds.fairListActDataRecview).adapter as? FairListingAdapter)?.submitList(
                null
            )
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateCountryText() {

        // apply returns its non-null receiver, so the run branch is reached only when no country
        // is cached.
        AppCache.selectedFairCountry?.apply {
            findViewById<EditText>(ViewIds.mainActSearchBarLocEdit)?.setText(
                AppCache.selectedFairCountry?.countryName.toString()
            )
        } ?: run {
            findViewById<EditText>(ViewIds.mainActSearchBarLocEdit)?.setText("")
            // This hint replaces the one set in onCreate whenever the country is cleared after
            // startup.
            findViewById<EditText>(ViewIds.mainActSearchBarLocEdit)?.hint = "Country"
        }

    }

    // The views the Java listeners of this screen look up
    fun findViewCached(id: Int): View? = findViewById(id)

    companion object {

        @JvmStatic
        fun getAdapter(activity: FairListingActivity): FairListingAdapter {
            return activity.adapter
        }

        @JvmStatic
        fun setSearchEnabled(host: FairListingActivity, flag: Boolean) {
            host.findViewById<LinearLayout>(ViewIds.mainActSearchBarLocRoot).isEnabled = flag
            host.findViewById<EditText>(ViewIds.mainActSearchBarTitleEdit).isEnabled = flag
            host.findViewById<ImageView>(ViewIds.mainActSearchBarLocBtn).isEnabled = flag
            host.findViewById<ImageView>(ViewIds.mainActSearchBarTitleClrBtn).isEnabled = flag
        }

    }
}
