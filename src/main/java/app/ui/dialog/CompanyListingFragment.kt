/*
 * Shows a searchable, filterable list of companies for one category, backed by a
 * CompanyListingViewModel. newInstance stores the category id and type, and onCreate uses them to
 * pick the category from AppCache. onViewCreated wires the search bar, RecyclerView adapter and
 * LiveData observers, then asks the view model for results. Location, company name and filter
 * selections reach the query through searchCompanies, which rebuilds the parameters from this
 * fragment's fields and AppCache. Companion helpers and @JvmField fields expose state to Java
 * listener classes. onAttach must run before onCreate, and onViewCreated before onResume or any
 * helper that touches rootView.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.data.AppCache
import app.injection.ActivityInjection
import app.injection.Injectable
import app.util.ConnectionDetector
import app.company.views.CompanyListingAdapter
import app.ui.dialog2.DialogHelper

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.mlsdev.animatedrv.AnimatedRecyclerView
import com.lanvonex.R
import com.lanvonex.models.BusinessType
import com.lanvonex.models.Category
import com.lanvonex.viewModels.CompanyListingViewModel
import com.lanvonex.viewModels.MyViewModelFactory
import com.lanvonex.views.activities.CompanyListingActivity

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector

import javax.inject.Inject

import org.json.JSONObject

import unnamed.FilterDialogClickListener
import unnamed.LocationSearchClickListener

/**
 * Implements HasSupportFragmentInjector by returning the injected DispatchingAndroidInjector, so
 * child fragments are injected through this one.
 */
class CompanyListingFragment : Fragment(), Injectable, HasSupportFragmentInjector {

    /**
     * The mappers use !!, so an item with a null id throws when mapped. Ids joined with "," and no
     * space go into the query, while names joined by JoinWithComma use ", " for the dialog labels.
     */
    companion object {
        // Mapper: BusinessType -> String ID
        val BusinessTypeIdMapper = { item: BusinessType ->
            item.businessTypeId!!
        }

        // Mapper: Category -> String ID
        val CategoryIdMapper = { item: Category ->
            item.categoryId!!
        }

        // Joiner: List -> "Name1, Name2, Name3"
        val JoinWithComma = { list: List<String?> ->
            list.joinToString(", ")
        }
        /**
         * Stores the arguments under "catID" and "freeType", the exact keys onCreate reads back.
         * With either key missing, onCreate falls back to category 1 or a non-free type.
         */
        fun newInstance(catId: Int, freeType: Boolean): CompanyListingFragment {
            val fragment = CompanyListingFragment()
            val bundle = Bundle().apply {
                putInt("catID", catId)
                putBoolean("freeType", freeType)
            }
            fragment.arguments = bundle
            return fragment
        }

        // Views and adapter of a fragment, for the Java listeners of this screen
        @JvmStatic
        fun getRootView(fragment: CompanyListingFragment): View = fragment.rootView

        @JvmStatic
        fun getAdapter(fragment: CompanyListingFragment): CompanyListingAdapter = fragment.adapter

        /**
         * Toggles all four search bar views, including the title edit and its clear button, not
         * only the location ones.
         */
        @JvmStatic
        fun setLocationViewsEnabled(fragment: CompanyListingFragment, enabled: Boolean) = fragment.setSearchBarEnabled(enabled)

        // Dismiss Dialogs
        val DismissDialog = { dialog: BottomSheetDialog? ->
            if (dialog?.isShowing == true) {
                // Only a dialog that is currently showing is dismissed; a null or hidden dialog is
                // left alone.
                dialog.dismiss()
            }
        }
    }

    /**
     * mActivity is set in onAttach and rootView in onViewCreated; reading either earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: CompanyListingActivity
    lateinit var rootView: View

    // --- Injected Dependencies ---
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var viewModelFactory: MyViewModelFactory
    /**
     * Not injected: assigned in onCreate and assigned again in onViewCreated.
     */
    lateinit var viewModel: CompanyListingViewModel
    @Inject
    lateinit var dialogMsg: DialogHelper
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var connectionDetector: ConnectionDetector

    // --- Adapter ---
    lateinit var adapter: CompanyListingAdapter

    // --- Dialogs ---
    @JvmField
    var filterDialog: BottomSheetDialog? = null
    /**
     * Nothing in this class assigns it, so setDialogButtonEnabled has no effect until another
     * class sets it.
     */
    @JvmField
    var alertDialog: AlertDialog? = null

    // --- Data Fields ---
    var category: Category? = null
    /**
     * Becomes company_type in every query: true sends "1" and false sends "2".
     */
    var isFreeType = false
    /**
     * searchCompanies sends this as company_name only when it is non-null; null leaves the key
     * out.
     */
    @JvmField
    var companyName: String? = null
    /**
     * While this is null, the filter menu item is consumed without opening a dialog.
     */
    @JvmField
    var businessTypes: List<BusinessType>? = null
    @JvmField
    var categories: List<Category>? = null

    // Selected Items
    @JvmField
    var selectedBusinessTypes: ArrayList<BusinessType> = ArrayList()
    /**
     * Read by searchCompanies and by the filter dialog labels; an empty list leaves
     * sub_category_id or business_type out of the query.
     */
    @JvmField
    var selectedCategories: ArrayList<Category> = ArrayList()

    /**
     * Replaced by a new object on each searchCompanies call. Because onViewCreated reaches
     * updateLocationText first, the initial showSearchResults gets the rebuilt object.
     */
    var searchParams = JSONObject()

    // --- Lifecycle ---

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the @Inject fields are ready for later
        // lifecycle steps. The cast requires the host to be a CompanyListingActivity and throws
        // ClassCastException otherwise.
        ActivityInjection.appComponent.inject(this)
        super.onAttach(context)
        mActivity = context as CompanyListingActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // Missing arguments give category 1. single needs exactly one cached category whose id
        // parses to catId; zero or several matches, or a non-numeric id, throw. If
        // AppCache.categories is null, category stays null.
        val catId = arguments?.getInt("catID", 1) ?: 1
        category = AppCache.categories?.single { Integer.parseInt(it.categoryId) == catId }

        isFreeType = arguments?.getBoolean("freeType", false) ?: false

        // This instance is scoped to the activity; onViewCreated replaces it with one scoped to
        // the fragment.
        viewModel = ViewModelProviders.of(mActivity, viewModelFactory).get(CompanyListingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_company_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view

        // Initialization
        apply {
            // Initialize default params
            searchParams.put("category_id", category?.categoryId)
            searchParams.put("company_in_top", "")
            searchParams.put("company_type", if (isFreeType) "1" else "2")
            searchParams.put("top_company", "")
            searchParams.put("business_type", "")

            // Set location if available
            AppCache.selectedState?.let { state ->
                AppCache.selectedCity?.let { city ->
                    searchParams.put("state_id", state.stateId)
                    searchParams.put("city_id", city.cityId)
                }
            }

            // From here on viewModel is the fragment-scoped instance, and the observers registered
            // below attach to it.
            viewModel = ViewModelProviders.of(this@CompanyListingFragment, viewModelFactory).get(CompanyListingViewModel::class.java)

            // Initialize Animations
            val slideUpAnim = AnimationUtils.loadAnimation(mActivity, R.anim.slide_up)
            val slideDownAnim = AnimationUtils.loadAnimation(mActivity, R.anim.slide_down)

            // Sync Location Text
            updateLocationText()

            // Configure EditText (no keyboard input)
            rootView.findViewById<EditText>(R.id.mainActSearchBarLocEdit).apply {
                // With no key listener or movement method the location field takes no keyboard
                // input; its root's click listener handles location instead.
                movementMethod = null
                keyListener = null
            }

            // Set Listeners
            rootView.findViewById<LinearLayout>(R.id.mainActSearchBarLocRoot).setOnClickListener(LocationSearchClickListener(0, this@CompanyListingFragment))
            rootView.findViewById<ImageView>(R.id.mainActSearchBarTitleClrBtn).setOnClickListener(LocationSearchClickListener(1, this@CompanyListingFragment))
            rootView.findViewById<EditText>(R.id.mainActSearchBarTitleEdit).addTextChangedListener(SearchTextWatcher(this@CompanyListingFragment))
            rootView.findViewById<ImageView>(R.id.mainActSearchBarTitleBtn).setOnClickListener(LocationSearchClickListener(2, this@CompanyListingFragment))

            // Setup Shimmer
            rootView.findViewById<RelativeLayout>(R.id.companyListActDataRoot).visibility = View.GONE
            // The same id is read as a ShimmerFrameLayout to start the effect and as a FrameLayout
            // to show it. Nothing in this class makes the data root visible again.
            rootView.findViewById<ShimmerFrameLayout>(R.id.companyListActShimmerRoot).startShimmer()
            rootView.findViewById<FrameLayout>(R.id.companyListActShimmerRoot).visibility = View.VISIBLE

            // Tint Icon
            val locView = rootView.findViewById<ImageView>(R.id.mainActSearchBarLocBtn)
            val drawable = DrawableCompat.wrap(ContextCompat.getDrawable(mActivity, R.drawable.ic_location_marker)!!)
            // mutate gives this drawable its own state, so the gray tint does not spread to other
            // users of the same marker resource.
            DrawableCompat.setTint(drawable.mutate(), ContextCompat.getColor(mActivity, R.color.colorIconGray))
            locView.setImageDrawable(drawable)

            // Setup RecyclerView
            adapter = CompanyListingAdapter(RetryAction(this@CompanyListingFragment))
            val layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false)
            rootView.findViewById<RecyclerView>(R.id.companyListActDataRecview).apply {
                this.layoutManager = layoutManager
                this.adapter = this@CompanyListingFragment.adapter
            }
            // updateLocationText has already run searchCompanies by this point, before the adapter
            // was attached, so its list clear found no CompanyListingAdapter. searchParams below
            // is the object that call rebuilt.
            adapter.mClickListener = CompanyListingItemClickListener(this@CompanyListingFragment)

            // --- Trigger Initial Search ---
            viewModel.showSearchResults(searchParams)
        }

        // Subcategory Observation
        viewModel.getSubcategoriesObservable(category?.categoryId.toString())
            .observe(viewLifecycleOwner, CompanyListingCategoryObserver(this@CompanyListingFragment))

        // Register Observers
        viewModel.apply {
            // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
            // recreated view does not stack duplicate observers.
            items.observe(viewLifecycleOwner, CompanyListingItemsObserver(this@CompanyListingFragment))
            networkState.observe(viewLifecycleOwner, unnamed.CompanyListObserver<Any>(0, this@CompanyListingFragment))
            // Inside viewModel.apply, businessTypes resolves to the view model's LiveData, not to
            // this fragment's list field of the same name.
            businessTypes.observe(viewLifecycleOwner, CompanyListingBusinessTypeObserver(this@CompanyListingFragment))
            refreshState.observe(viewLifecycleOwner, unnamed.CompanyListObserver<Any>(1, this@CompanyListingFragment))
        }

        // Swipe Refresh
        rootView.findViewById<SwipeRefreshLayout>(R.id.companyListActDataSwipeRefresh)
            .setOnRefreshListener(SwipeRefreshListener(this))
    }

    /**
     * Only the filter item is handled. Returning false for other items leaves them to the activity
     * or other fragments.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menuCompanyListingFilter) {
            // 1. Return early if data is missing
            businessTypes ?: return true

            // 2. Initialize Dialog
            val dialogView = layoutInflater.inflate(R.layout.dialog_bottomsheet_company_listing_filter, null)
            // The reference is kept so onDestroyView can dismiss the sheet.
            filterDialog = BottomSheetDialog(mActivity).apply {
                setContentView(dialogView)
                show()
            }

            // 3. Bind Listeners
            dialogView.apply {
                // Each lookup is null-safe, so a layout missing one of these ids just skips that
                // listener.
                findViewById<Button>(R.id.companyListFilterSearchBtn)?.setOnClickListener(FilterSearchClickListener(this@CompanyListingFragment))
                findViewById<Button>(R.id.companyListFilterClearBtn)?.setOnClickListener(FilterDialogClickListener(0, this@CompanyListingFragment, dialogView))
                findViewById<RelativeLayout>(R.id.companyListFilterBusinessSpinner)?.setOnClickListener(FilterDialogClickListener(1, this@CompanyListingFragment, dialogView))
                findViewById<RelativeLayout>(R.id.companyListFilterCategorySpinner)?.setOnClickListener(FilterDialogClickListener(2, this@CompanyListingFragment, dialogView))
            }
            // 4. Update UI Text
            dialogView.findViewById<TextView>(R.id.companyListFilterBusinessTxt)?.text =
                if (selectedBusinessTypes.isEmpty()) "Business Type"
                else JoinWithComma(selectedBusinessTypes.map {it.businessTypeName})

            // With nothing selected the placeholder shows; selected names "A" and "B" show as "A,
            // B".
            dialogView.findViewById<TextView>(R.id.companyListFilterCategoryTxt)?.text =
                if (selectedCategories.isEmpty()) "Sub-Category"
                else JoinWithComma(selectedCategories.map {it.categoryName})

            return true
        }
        return false
    }

    override fun onDestroyView() {
        // Dismissing before super.onDestroyView keeps the bottom sheet from outliving the view it
        // was opened for; let skips a null dialog.
        filterDialog?.let(DismissDialog)
        dialogMsg.dismissDialog(mActivity)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        rootView.findViewById<EditText>(R.id.mainActSearchBarLocEdit).apply {
            Log.v("CompanyListingABC", "A = $text B = ${mActivity.location}")
            // The field is refreshed only when the field text and the activity's location differ
            // and at least one is non-empty. Example: "" and null are skipped, but "" and "X"
            // trigger updateLocationText and with it a new search.
            if ((!text.isNullOrEmpty() || !mActivity.location.isNullOrEmpty()) && text.toString() != mActivity.location) {
                updateLocationText()
                Log.v("CompanyListingABC", "setSearchedLocation")
            }
        }
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> {
        return dispatchingAndroidInjector
    }

    // --- Logic Functions ---

    @SuppressLint("SetTextI18n")
    fun updateLocationText() {
        // The check is on selectedLocation and selectedCity, while the text is built from city,
        // state and country, for example "CityA, StateB, CountryC".
        if (AppCache.selectedLocation != null && AppCache.selectedCity != null) {
            // Update the shared activity state
            mActivity.location = "${AppCache.selectedCity?.cityName}, ${AppCache.selectedState?.stateName}, ${AppCache.selectedCountry?.countryName}"
            // Kept on the activity so onResume can later compare it with the field's text.
            rootView.findViewById<EditText>(R.id.mainActSearchBarLocEdit)?.setText(mActivity.location)
        } else {
            // Clearing the activity's location makes onResume's comparison see an empty location.
            mActivity.location = null
            with(rootView) {
                findViewById<EditText>(R.id.mainActSearchBarLocEdit)?.setText("")
                findViewById<EditText>(R.id.mainActSearchBarLocEdit)?.hint = "Location"
            }
        }

        // Trigger the search
        searchCompanies()
    }

    fun searchCompanies() {
        // Starts from an empty object each time, so only the keys put below are sent and nothing
        // from earlier searches carries over.
        searchParams = JSONObject()
        with(searchParams) {
            put("category_id", category?.categoryId)
            put("company_type", if (isFreeType) "1" else "2")

            // Selected filters, only when any are chosen
            if (selectedCategories.isNotEmpty()) {
                // Selected categories with ids 3 and 7 give "3,7".
                put("sub_category_id", selectedCategories.joinToString(",", transform = CategoryIdMapper))
            }
            if (selectedBusinessTypes.isNotEmpty()) {
                put("business_type", selectedBusinessTypes.joinToString(",", transform = BusinessTypeIdMapper))
            }

            // Company name filter
            companyName?.let { put("company_name", it) }

            // Location
            AppCache.apply {
                // Real ids are sent only when both state and city are cached; if either is
                // missing, both keys go as empty strings.
                if (selectedState != null && selectedCity != null) {
                    put("state_id", selectedState!!.stateId)
                    put("city_id", selectedCity!!.cityId)
                } else {
                    // Fallback defaults
                    put("state_id", "")
                    put("city_id", "")
                }
            }

            // The list scrolls to the top and drops its old items only when showSearchResults
            // returns true.
            if (viewModel.showSearchResults(this)) {
                // Reset scroll and clear the current list
                rootView.findViewById<AnimatedRecyclerView>(R.id.companyListActDataRecview).also{
                    // The safe cast skips the clear when the RecyclerView has no
                    // CompanyListingAdapter attached yet.
                    it.scrollToPosition(0)}.also { (it.adapter as? CompanyListingAdapter)?.submitList(null) }
            }
        }
    }

    // --- Utility Helpers ---
    fun setDialogButtonEnabled(enabled: Boolean) {
        // getButton returns null until the dialog is shown, so the safe calls make this a no-op
        // then.
        alertDialog?.getButton(AlertDialog.BUTTON_NEGATIVE)?.isEnabled = enabled
    }

    fun setSearchBarEnabled(enabled: Boolean) {
        with(rootView) {
            findViewById<LinearLayout>(R.id.mainActSearchBarLocRoot).isEnabled = enabled
            findViewById<EditText>(R.id.mainActSearchBarTitleEdit).isEnabled = enabled
            findViewById<ImageView>(R.id.mainActSearchBarLocBtn).isEnabled = enabled
            findViewById<ImageView>(R.id.mainActSearchBarTitleClrBtn).isEnabled = enabled
        }
    }
}
