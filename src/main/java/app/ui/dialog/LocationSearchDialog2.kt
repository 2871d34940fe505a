/*
 * Shows a full-screen dialog for picking either a city-level location or a country, depending on
 * the searchType argument, and stores the choice in AppCache before asking the host activity to
 * refresh. Locations are requested from MainSearchViewModel through fetchLocations. showResults
 * renders a country, state or city list with LocationSearchNewAdapter, while typed text is
 * debounced and matched by filterLocations into LocationSearchAdapter. navigationLevel and
 * selectedLocation together steer the back key from cities to states to countries, and then to
 * dismissal. Dependencies are injected in onAttach, so the view model and disposable container
 * built in onCreateView can use them.
 */
package app.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crash.ViewIds
import app.data.AppCache
import app.injection.ActivityInjection
import app.injection.Injectable
import app.company.views.LocationSearchAdapter
import app.company.views.LocationSearchNewAdapter
import app.ui.dialog2.DialogHelper
import app.util.AppSettings
import app.util.ConnectionDetector
import app.util.SearchTextWatcher
import app.util.SpecialCharFilter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import unnamed.SearchBarClearClickListener
import com.google.gson.Gson
import com.lanvonex.R
import com.lanvonex.models.Country
import com.lanvonex.models.LocationSearch
import com.lanvonex.viewModels.MainSearchViewModel
import com.lanvonex.viewModels.MyViewModelFactory
import com.lanvonex.views.activities.CompanyListingActivity
import com.lanvonex.views.activities.FairListingActivity
import com.lanvonex.views.activities.MainActivity
import javax.inject.Inject

class LocationSearchDialog2 : DialogFragment(), Injectable {

    /**
     * Kept from onViewCreated so that later calls can look views up. Every lookup through it is
     * null-safe, so calls made before the view exists change nothing on screen.
     */
    var rootView: View? = null

    lateinit var mContext: Context

    @Inject
    lateinit var dialogMsg: DialogHelper

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var sharedPrefs: AppSettings

    @Inject
    lateinit var connectionDetector: ConnectionDetector

    @Inject
    lateinit var viewModelFactory: MyViewModelFactory

    private lateinit var viewModel: MainSearchViewModel

    lateinit var locationSearchNewAdapter: LocationSearchNewAdapter

    private lateinit var locationSearchAdapter: LocationSearchAdapter

    /**
     * Read from the "searchType" argument. 0 means location (city) search, and any other value
     * means country search. Bundle.getInt returns 0 when the key is absent, so the default is
     * location search.
     */
    var searchType: Int = 0

    lateinit var compositeDisposable: CompositeDisposable

    /**
     * The row the back key navigates from. It is written by setSelectedLocation and cleared by a
     * filtered-list click. While it is null, the back key simply dismisses the dialog.
     */
    internal var selectedLocation: LocationSearch? = null


    /** 0 = country level, 1 = state level, 2 = city level */
    var navigationLevel: Int = 0

    /**
     * Backing list for the first adapter bound in onViewCreated, so the RecyclerView has an
     * adapter before any data is shown.
     */
    var resultList: ArrayList<LocationSearch> = arrayListOf()
    /**
     * Source list for filterLocations and the list handed to LocationSearchAdapter. No method of
     * this class adds to it.
     */
    var allLocations: ArrayList<LocationSearch> = arrayListOf()
    /**
     * Read by showAllCountries and checked by the back key before returning to the country list.
     */
    var allCountries: ArrayList<Country> = arrayListOf()

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // The window exists once the dialog has started, so the full-screen size is applied here
        // rather than in onCreate.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so every @Inject field is set before onCreate and
        // onCreateView use viewModelFactory.
        ActivityInjection.appComponent.inject(this)
        super.onAttach(context)

        this.mContext = context
    }



    override fun onDestroy() {
        // The container is created in onCreateView and released here, when the fragment itself is
        // destroyed.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style must be set in onCreate, before the dialog is created, for it to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)

        arguments?.let { arg ->
            searchType = arg.getInt("searchType")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val factory = viewModelFactory
        // The view model is scoped to this fragment, so it lives until the fragment is destroyed
        // rather than being tied to the host activity.
        viewModel = ViewModelProviders.of(this, factory).get(MainSearchViewModel::class.java)
        this.compositeDisposable = CompositeDisposable()
        val view = inflater.inflate(R.layout.dialog_location_search_main, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        this.rootView = view

        val toolbar: Toolbar = view.findViewById(ViewIds.dialogSearchMainToolbar)
        // Wrapping and mutating give the icon its own drawable state, so the white tint does not
        // change other users of ic_close.
        val close = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.ic_close)!!)!!
        DrawableCompat.setTint(close.mutate(), ContextCompat.getColor(mContext, R.color.colorWhite))
        toolbar.navigationIcon = close


        view.findViewById<Toolbar>(ViewIds.dialogSearchMainToolbar).setNavigationOnClickListener { dialog?.dismiss() }

        val mainBarRecyclerView = view.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)

        val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        mainBarRecyclerView.layoutManager = layoutManager

        // Both the fragment and its dialog are made non-cancelable, so back and outside touches do
        // not close the dialog on their own. The key listener below decides what back does
        // instead.
        this.isCancelable = false
        dialog?.setCancelable(false)

        // Only the ACTION_UP of the back key is handled and consumed. Its ACTION_DOWN and all
        // other keys return false. For example, at level 2 with a selected row, back shows that
        // row's states; at level 0, back dismisses.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event.action == KeyEvent.ACTION_UP) {
                    selectedLocation?.let { loc ->
                        when (navigationLevel) {
                            0 -> dismiss()

                            1 -> {
                                // At the state level, back clears the search text and returns to
                                // the country list, but only when countries were loaded. Otherwise
                                // the current list stays on screen.
                                rootView?.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)?.setText("")
                                if (allCountries.isNotEmpty()) {
                                    showAllCountries()
                                }
                            }

                            2 -> showStates(loc)

                            else -> Unit
                        }
                    } ?: dismiss()


                    return@OnKeyListener true
                }
            }
            false
        })


        locationSearchNewAdapter = LocationSearchNewAdapter(mContext, resultList, 0)
        mainBarRecyclerView.adapter = locationSearchNewAdapter
        // The filtered-list adapter gets mode 1 for country search and mode 0 for everything else.
        locationSearchAdapter = LocationSearchAdapter(mContext, allLocations, if (searchType == 1) 1 else 0)
        val clear: AppCompatTextView = view.findViewById(ViewIds.dialogSearchMainToolbarClear)
        clear.visibility = View.VISIBLE

        when (searchType) {
            0 -> {
                val s = "Search Location"
                view.findViewById<AppCompatTextView>(ViewIds.dialogSearchMainToolbarTitle).text = s

                view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit).apply {
                    hint = "Enter Location Name"
                }
                // The field is prefilled as "City, State, Country" only when both a location and a
                // city are cached.
                if (AppCache.selectedLocation != null && AppCache.selectedCity != null) {
                    view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)?.setText("${AppCache.selectedCity?.cityName}, " +
                            "${AppCache.selectedState?.stateName}, " +
                            "${AppCache.selectedCountry?.countryName}")
                }
            }
            else -> {
                val s = "Search Country"
                view.findViewById<AppCompatTextView>(ViewIds.dialogSearchMainToolbarTitle).text = s

                view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit).apply {
                    hint = "Enter Country Name"
                }
                if (AppCache.selectedFairCountry != null) {
                    view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)?.setText("${AppCache.selectedFairCountry?.countryName}")
                }
            }
        }

        view.findViewById<AppCompatTextView>(ViewIds.dialogSearchMainToolbarClear).setOnClickListener(SearchBarClearClickListener(0, this, view))

        view.findViewById<ImageView>(ViewIds.dialogSearchMainBarRImg).setOnClickListener(SearchBarClearClickListener(1, this, view))

        view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)
                .run {
                    // This replaces any filters from the layout. The length limit of Int.MAX_VALUE
                    // puts no practical cap on the input, so SpecialCharFilter is the only real
                    // restriction.
                    this.filters = arrayListOf(SpecialCharFilter, InputFilter.LengthFilter(Int.MAX_VALUE)).toTypedArray()
                }

        val s = SearchTextWatcher()
        rootView?.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)?.addTextChangedListener(s)
        // Debounced text is produced on the io scheduler and handled on the main thread, because
        // the consumer updates views. The subscription is handed to DisposableConsumer together
        // with the dialog.
        s.debouncedQuery()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(DisposableConsumer(this))
                .subscribe(SearchQueryConsumer(this))

        rootView?.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)?.setOnEditorActionListener(SearchActionListener(this))

        // The first load uses the default empty query.
        fetchLocations()

        rootView?.findViewById<ImageView>(ViewIds.refreshBtn)?.setOnClickListener(LocationRefreshClickListener(this@LocationSearchDialog2))
    }

    /**
     * Rebuilds the top level from allCountries, with one row per country and no state or city, and
     * resets navigationLevel to 0. An empty allCountries reaches showResults as an empty list and
     * shows the empty message.
     */
    fun showAllCountries() {
        val countryList = ArrayList<LocationSearch>()
        for (country in allCountries) {
            countryList.add(LocationSearch(country, null, null, false))
        }
        navigationLevel = 0
        showResults(countryList, 0)
    }

    private val locationClickListener = object : LocationSearchAdapter.LocationClickListener {
        override fun onItemClick(position: Int, view: View?) {
            // The position indexes the adapter's current list, which is the filtered list last
            // passed to setLocations. A null entry does nothing, and the dialog stays open.
            val location = locationSearchAdapter.locationList[position]
            selectedLocation = null
            location?.let { applySelection(it) }
        }
    }

    /**
     * This one instance is attached to every LocationSearchNewAdapter that showResults creates.
     */
    private val countryClickListener = LocationSearchFragmentListener(this)

    /**
     * Row clicks of LocationSearchNewAdapter: the adapter takes the dialog from this listener and
     * drills down or applies the row there.
     */
    class LocationSearchFragmentListener(val `this$0`: LocationSearchDialog2) : LocationSearchNewAdapter.OnFilteredLocationClickListener

    /**
     * Builds one leading row (fourth argument true) that carries only the country, followed by one
     * row per state. For example, a country with 3 states yields 4 rows, shown at level 1.
     */
    fun showStates(country: LocationSearch) {
        val stateList = ArrayList<LocationSearch>()
        stateList.add(LocationSearch(country.country, null, null, true))
        for (i in 0 until country.country.states.size) {
            stateList.add(LocationSearch(country.country, country.country.states[i], null, false))
        }
        navigationLevel = 1
        showResults(stateList, 1)
    }

    /**
     * Like showStates, but one level down. A null state or null cities list yields only the
     * leading row, and null city entries are skipped.
     */
    fun showCities(state: LocationSearch) {
        val cityList = ArrayList<LocationSearch>()
        cityList.add(LocationSearch(state.country, state.state, null, true))
        for (i in 0 until (state.state?.cities?.size ?: 0)) {
            val city = state.state?.cities?.get(i)
            city?.let { cityList.add(LocationSearch(state.country, state.state, it, false)) }
        }
        navigationLevel = 2
        showResults(cityList, 2)
    }

    fun setSelectedLocation(location: LocationSearch) {
        selectedLocation = location
    }

    /**
     * For location search, the selection is cached only when the row has a city; state-only or
     * country-only rows are ignored. For country search, the country is stored only when the host
     * is a FairListingActivity. The dialog is dismissed in every case.
     */
    fun applySelection(location: LocationSearch?) {

        if (searchType == 0) {
            if (location?.city != null) {
                AppCache.selectedLocation = location
                AppCache.selectedCountry = location.country
                AppCache.selectedState = location.state
                AppCache.selectedCity = location.city

                // Only these two host types are notified. Any other host gets the cached values
                // without a refresh call.
                val act = activity
                when (act) {
                    is MainActivity -> act.updateLocationField()
                    is CompanyListingActivity -> act.refreshCurrentFragment()
                }
            }
        } else {
            val act = activity
            if (act is FairListingActivity) {
                AppCache.selectedFairCountry = location?.country
                act.updateCountryText()
                act.refreshSearchResults()
            }
        }
        dismiss()
    }

    companion object {
        // Clears the selection of a dialog, for the Java listeners of this dialog
        @JvmStatic
        fun clearSelection(dialog: LocationSearchDialog2) = dialog.clearSelection()
    }

    /**
     * Resets the cached selection for the current search type and refreshes the host, but leaves
     * the dialog open. The location branch does not touch selectedFairCountry, even when it
     * refreshes a FairListingActivity host.
     */
    fun clearSelection() {
        if (searchType == 0) {
            AppCache.selectedLocation = null
            AppCache.selectedCountry = null
            AppCache.selectedState = null
            AppCache.selectedCity = null

            val act = activity
            when (act) {
                is MainActivity -> act.updateLocationField()
                is CompanyListingActivity -> act.refreshCurrentFragment()
                is FairListingActivity -> {
                    act.updateCountryText()
                    act.refreshSearchResults()
                }
            }
        } else {
            val act = activity
            if (act is FairListingActivity) {
                AppCache.selectedFairCountry = null
                act.updateCountryText()
                act.refreshSearchResults()
            }
        }
    }

    /**
     * Hides the list, the empty text and the clear image, shows the progress bar, and disables
     * typing while the request runs. The second argument is true for country search.
     */
    fun fetchLocations(query: String = "") {
        rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)?.visibility = View.GONE
        rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.visibility = View.GONE
        rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)?.visibility = View.VISIBLE
        rootView?.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)?.isEnabled = false
        rootView?.findViewById<ImageView>(ViewIds.dialogSearchMainBarRImg)?.visibility = View.GONE

        // Each call observes a newly returned LiveData with this fragment as lifecycle owner, so
        // the observer stops when the fragment is destroyed.
        viewModel.getLocationsNew(query, searchType == 1).observe(this, LocationResultObserver(this))
    }

    fun filterLocations(query: String) {
        // A blank or whitespace-only query returns to the country list instead of filtering.
        if (query.trim().isEmpty()) {
            // Empty query — back to the country list
            showAllCountries()
            return
        }

        // Search results count as level 1, so back clears the text and returns to the countries,
        // provided selectedLocation is set.
        navigationLevel = 1
        val filteredList = arrayListOf<LocationSearch>()
        val flattenedLocations = ArrayList<LocationSearch>()
        for (location in allLocations) {
            // Only states and cities take part in the search
            if (!location.isCountry) {
                flattenedLocations.add(location)
            }
        }
        // Matching ignores case and checks the city, then the state, then the country. A row joins
        // the list once, at its first match. For example, the query "par" adds a row with city
        // "Paris" at the city check and skips its other names.
        for (location in flattenedLocations) {
            if (location.cityName.isNotEmpty() && location.cityName.contains(query, true)) {
                filteredList.add(location)
                continue
            }
            if (location.stateName.isNotEmpty() && location.stateName.contains(query, true)) {
                filteredList.add(location)
                continue
            }
            if (location.countryName.isNotEmpty() && location.countryName.contains(query, true)) {
                filteredList.add(location)
                continue
            }
        }
        if (filteredList.isNotEmpty()) {
            rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)?.visibility = View.GONE
            rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.visibility = View.GONE
            rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)?.visibility = View.VISIBLE
            // The filtered adapter replaces the drill-down adapter on the same RecyclerView. The
            // next showResults call swaps it back.
            rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)?.adapter = locationSearchAdapter
            locationSearchAdapter.setLocations(filteredList)
            locationSearchAdapter.notifyDataSetChanged()
            locationSearchAdapter.setClickListener(locationClickListener)
        } else {
            rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)?.visibility = View.GONE
            rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.text = "No Search Results!\n For \"$query\""
            rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)?.visibility = View.GONE
            rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.visibility = View.VISIBLE
        }
    }

    fun showResults(list: ArrayList<LocationSearch>?, level: Int) {
        if (list?.isNotEmpty() == true) {
            rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)?.visibility = View.GONE
            rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.visibility = View.GONE
            rootView?.findViewById<ImageView>(ViewIds.refreshBtn)?.visibility = View.GONE
            rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)?.visibility = View.VISIBLE
            // A new adapter is built on every call, using the level so rows can be drawn for that
            // depth. The shared listener is attached after it is set on the view.
            locationSearchNewAdapter = LocationSearchNewAdapter(mContext, list, level)
            rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)?.adapter = locationSearchNewAdapter
            locationSearchNewAdapter.listener = countryClickListener
            Log.v("Locations", "Result size ${list.size}")
        } else {
            rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)?.visibility = View.GONE
            rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.text = "No Search Results!"
            rootView?.findViewById<ImageView>(ViewIds.refreshBtn)?.visibility = View.VISIBLE
            rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)?.visibility = View.GONE
            rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.visibility = View.VISIBLE
        }
    }


}
