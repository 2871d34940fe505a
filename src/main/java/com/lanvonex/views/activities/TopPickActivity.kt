/*
 * Shows a two-column grid of companies for a top category chosen by an intent extra. onCreate
 * reads the extra, builds the search parameters, shows a shimmer placeholder and starts the view
 * model query. It then attaches observer and listener helpers that receive the activity itself.
 * Those helpers reach back through getAdapter, the static getAdapter and findCachedView, so the
 * adapter must exist before any of them is registered.
 */
package com.lanvonex.views.activities

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import app.injection.ActivityInjection
import app.company.views.CompanyListAdapter
import app.ui.dialog2.DialogHelper
import app.viewmodel.statusmapalt.CompanyItemClickListener
import app.viewmodel.statusmapalt.TopPickRetryCallback
import app.viewmodel.statusmapalt.ItemsObserver
import app.viewmodel.statusmapalt.TopPickRefreshListener as RefreshListener
import app.util.ConnectionDetector
import com.google.gson.Gson
import com.lanvonex.R
import com.lanvonex.viewModels.CompanyListingViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_top_pick.*
import org.json.JSONObject
import unnamed.TopPickStateObserver

class TopPickActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var dialogMsg: DialogHelper

    lateinit var viewModel: CompanyListingViewModel

    @Inject
    lateinit var connectionDetector: ConnectionDetector

    private val searchParams = JSONObject()

    private lateinit var adapter: CompanyListAdapter

    /**
     * The value 1 selects the stones title, and any other value selects the machinery title. The
     * same number is sent as the top_company search value.
     */
    var topType: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_top_pick)
        ActivityInjection.appComponent.inject(this)

        // If there is no intent or no extra, the default of 1 is used.
        topType = intent?.getIntExtra("topType", 1) ?: 1
        if (topType == 1) {
            toolbarTitle.text = "Top in Stones"
        } else {
            toolbarTitle.text = "Top in Machinery & Tools"
        }

        setSupportActionBar(toolbar)
        with(supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(false)
            this?.setDisplayShowHomeEnabled(true)
        }
        // Back arrow tinted white
        toolbar.navigationIcon = run {
            var drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_left)
            drawable = DrawableCompat.wrap(drawable!!)
            DrawableCompat.setTint(drawable!!.mutate(), ContextCompat.getColor(this, R.color.colorWhite))
            drawable
        }

        // Both values are stored as strings. For example, topType 2 gives
        // {"company_in_top":"1","top_company":"2"}.
        searchParams.put("company_in_top", "1")
        searchParams.put("top_company", "$topType")

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(CompanyListingViewModel::class.java)

        // The screen starts in its loading state, with the data hidden and the shimmer running.
        dataRoot.visibility = View.GONE
        shimmerRoot.visibility = View.VISIBLE
        shimmerRoot.startShimmer()

        viewModel.setTopPickUp()

        // The adapter is a lateinit field that getAdapter reads. It is assigned here, before any
        // observer or listener that holds the activity is attached.
        adapter = CompanyListAdapter(TopPickRetryCallback(this@TopPickActivity))
        recyclerView.layoutManager = GridLayoutManager(this@TopPickActivity, 2)
        recyclerView.adapter = adapter
        adapter.itemListener = CompanyItemClickListener(this@TopPickActivity)

        viewModel.showSearchResults(searchParams)

        with(viewModel) {

            // Observing with the activity as lifecycle owner ties each subscription to the
            // activity's lifecycle.
            getItems().observe(this@TopPickActivity, ItemsObserver(this@TopPickActivity))

            // One observer class serves both streams: it receives 0 for the network state and 1
            // for the refresh state.
            getNetworkState().observe(this@TopPickActivity, TopPickStateObserver(0, this@TopPickActivity))
            getRefreshState().observe(this@TopPickActivity, TopPickStateObserver(1, this@TopPickActivity))

        }

        companyListActDataSwipeRefresh.setOnRefreshListener(RefreshListener(this@TopPickActivity))

    }

    override fun onDestroy() {
        // The dialog helper gets this activity before the base class tears it down.
        dialogMsg.dismissDialog(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Returning true marks the toolbar home press as handled here.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    fun getAdapter(): CompanyListAdapter = adapter

    // The views the Java listeners of this screen look up
    fun findCachedView(id: Int): View? = findViewById(id)

    companion object {

        // @JvmStatic lets Java helpers get the adapter through a static call on the class.
        @JvmStatic
        fun getAdapter(activity: TopPickActivity): CompanyListAdapter = activity.adapter
    }
}

// The list streams of the view model under the names this screen reads them by
private fun CompanyListingViewModel.getItems() = items
/**
 * These file-private getters expose the view model streams under the get-prefixed names that
 * onCreate uses.
 */
private fun CompanyListingViewModel.getNetworkState() = networkState
private fun CompanyListingViewModel.getRefreshState() = refreshState
