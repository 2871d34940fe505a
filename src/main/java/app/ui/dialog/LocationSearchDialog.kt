/*
 * Shows a full-screen dialog that searches either locations or countries, chosen by the integer
 * "searchType" argument, and lists the matches from MainSearchViewModel in a RecyclerView. Typed
 * text flows through SearchTextWatcher's debounced stream into searchLocations, which switches
 * between the progress bar, the empty message and the list, and hands non-empty results to
 * LocationSearchAdapter. The search bar is prefilled from the cached selection in AppCache, and
 * clearSelection wipes that cache and asks the hosting activity to refresh. onViewCreated relies
 * on the injection done in onAttach and on the view model and disposable container made in
 * onCreateView.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crash.ViewIds
import app.data.AppCache
import app.injection.ActivityInjection
import app.injection.Injectable
import app.company.views.LocationSearchAdapter
import app.ui.dialog2.DialogHelper
import app.util.AppSettings
import app.util.ConnectionDetector
import app.util.SearchTextWatcher
import app.util.SpecialCharFilter
import com.google.gson.Gson
import com.lanvonex.R
import com.lanvonex.models.LocationSearch
import com.lanvonex.viewModels.MainSearchViewModel
import com.lanvonex.viewModels.MyViewModelFactory
import com.lanvonex.views.activities.CompanyListingActivity
import com.lanvonex.views.activities.FairListingActivity
import com.lanvonex.views.activities.MainActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class LocationSearchDialog : DialogFragment(), Injectable {

    /**
     * Set in onViewCreated. Every lookup in searchLocations goes through it with safe calls, so
     * those lookups are skipped while it is null.
     */
    var rootView: View? = null

    /**
     * Starts empty and is replaced, not appended to, by each non-empty search result.
     */
    private var locations: kotlin.collections.ArrayList<LocationSearch> = java.util.ArrayList()

    // 0 searches locations, 1 searches countries
    var searchType = 0

    /**
     * Created in onCreateView and cleared in onDestroy. Reading this lateinit before onCreateView
     * has run throws.
     */
    lateinit var compositeDisposable: CompositeDisposable

    /**
     * The context from onAttach, used for drawables, colors, the layout manager and the adapter.
     */
    lateinit var mContext: Context

    /**
     * These injected fields are filled in onAttach, so they can't be read before the dialog is
     * attached.
     */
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

    /**
     * Obtained in onCreateView through viewModelFactory, with this dialog as its owner.
     */
    private lateinit var viewModel: MainSearchViewModel

    /**
     * Built in onViewCreated over the locations list. searchLocations pushes later results to it
     * with setLocations.
     */
    lateinit var locationSearchAdapter: LocationSearchAdapter

    /**
     * Disposes every subscription held in the container before the fragment is torn down.
     */
    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    /**
     * Picks the full-screen style and reads searchType from the arguments. With no arguments or no
     * key it stays 0, a location search.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        arguments?.let {
            searchType = it.getInt("searchType", 0)
        }
    }

    /**
     * Injection runs before super.onAttach, so the injected fields are set before any later
     * lifecycle callback.
     */
    override fun onAttach(context: Context) {
        ActivityInjection.appComponent.inject(this)
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * Stretches the dialog window to fill the screen both ways, once the dialog has its window.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * Shows only the progress bar, then asks the view model for matches, passing true only for
     * country searches. For example, "Par" with searchType 1 calls getLocations("Par", true). The
     * LiveData is observed with this dialog as lifecycle owner. A null or empty result hides the
     * list and shows "No Search Results!". Otherwise the list is shown and the adapter gets the
     * new results.
     */
    fun searchLocations(searchTerm: String) {
        rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)?.visibility = View.GONE
        rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.visibility = View.GONE
        rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)?.visibility = View.VISIBLE
        viewModel.getLocations(searchTerm, (searchType == 1)).observe(this, Observer<kotlin.collections.ArrayList<LocationSearch>> { locationSearchResults ->
            if(locationSearchResults!= null && !locationSearchResults.isEmpty()){
                rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)?.visibility = View.GONE
                rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.visibility = View.GONE
                rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)?.visibility = View.VISIBLE
                locations = locationSearchResults
                locationSearchAdapter.setLocations(locations)

                Log.v("Locations", "Result size " + locations.size)

            } else{
                rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)?.visibility = View.GONE
                rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.text = "No Search Results!"
                rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)?.visibility = View.GONE
                rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Sets up the view model and a fresh disposable container, then inflates dialog_search_main
     * without attaching it to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainSearchViewModel::class.java)

        compositeDisposable = CompositeDisposable()
        var view = inflater.inflate(R.layout.dialog_search_main, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        rootView = view
        // Tints a wrapped, mutated copy of the close icon white, so the drawable shared from
        // resources keeps its own tint.
        var searchIcon = ContextCompat.getDrawable(mContext, R.drawable.ic_close)!!
        searchIcon = DrawableCompat.wrap(searchIcon!!)
        DrawableCompat.setTint(searchIcon!!.mutate(), ContextCompat.getColor(mContext, R.color.colorWhite))
        view.findViewById<Toolbar>(ViewIds.dialogSearchMainToolbar)?.navigationIcon = searchIcon

        // Tapping the toolbar navigation icon closes the dialog.
        view.findViewById<Toolbar>(ViewIds.dialogSearchMainToolbar).setNavigationOnClickListener(View.OnClickListener { dialog?.dismiss() })
        val recyclerView: RecyclerView = view.findViewById(ViewIds.dialogSearchMainBarRecview)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        // The adapter mode mirrors searchType: 1 for a country search, 0 otherwise.
        locationSearchAdapter = LocationSearchAdapter(mContext, locations, (if(searchType == 1) 1 else 0))
        view.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)?.adapter = locationSearchAdapter


        view.findViewById<AppCompatTextView>(ViewIds.dialogSearchMainToolbarClear)?.visibility = View.VISIBLE
        // Location mode prefills "city, state, country" when a location and a city are cached.
        // Country mode prefills the cached fair country. The text is set before the watcher is
        // attached, so prefilling doesn't start a debounced search.
        if(searchType == 0) {
            view.findViewById<AppCompatTextView>(ViewIds.dialogSearchMainToolbarTitle)?.text = "Search Location"
            view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)?.hint = "Enter Location Name"

            if(AppCache.selectedLocation != null && AppCache.selectedCity != null){
                (view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)).setText(AppCache.selectedCity?.cityName +", "+AppCache.selectedState?.stateName+", "+AppCache.selectedCountry?.countryName)
            }


        } else{
            view.findViewById<AppCompatTextView>(ViewIds.dialogSearchMainToolbarTitle)?.text = "Search Country"
            view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)?.hint = "Enter Country Name"

            if(AppCache.selectedFairCountry!= null){
                (view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)).setText(AppCache.selectedFairCountry?.countryName.toString())
            }


        }

        view.findViewById<AppCompatTextView>(ViewIds.dialogSearchMainToolbarClear).setOnClickListener(SearchClearClickListener(this, view))

        // Loads an initial list for an empty term, so results show before the user types.
        searchLocations("")


        // The right-hand image empties the search bar and clears the cached selection through
        // ClearSearchClickListener.
        view.findViewById<ImageView>(ViewIds.dialogSearchMainBarRImg).setOnClickListener(ClearSearchClickListener(this, view))

        (view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)).filters = arrayOf(SpecialCharFilter, InputFilter.LengthFilter(Integer.MAX_VALUE))

        // Item taps go to LocationItemClickListener, which receives this dialog.
        locationSearchAdapter.setClickListener( LocationItemClickListener(this) )
        // Typed text goes through the watcher's debounced query stream. Results are observed on
        // the main thread, where searchLocations changes views. The subscription is handed to
        // DisposableAdder when it starts.
        val watcher = SearchTextWatcher()
        rootView?.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)?.addTextChangedListener(watcher)
        watcher.debouncedQuery()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(DisposableAdder<Disposable>(this))
            .subscribe(SearchTextObserver<String>(this))

        // The keyboard's editor action on the search bar is handled separately by
        // LocationSearchEditorActionListener.
        rootView?.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)?.setOnEditorActionListener(LocationSearchEditorActionListener(this))


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {

        /**
         * Entry point for text-change listeners; runs a fresh search for the given text.
         */
        fun onSearchTextChanged(context: LocationSearchDialog, newText: String) {
            context.searchLocations(newText)
        }

        /**
         * For a location search, it empties all four cached location fields, then asks the host to
         * refresh. MainActivity updates its location field, CompanyListingActivity refreshes its
         * fragment, and FairListingActivity updates its country text and results; other hosts get
         * no call. For a country search, the cached fair country is cleared only under
         * FairListingActivity, and under any other host nothing changes.
         */
        fun clearSelection(context: LocationSearchDialog) {
            if(context.searchType == 0) {
                AppCache.selectedLocation = null
                AppCache.selectedCountry = null
                AppCache.selectedState = null

                AppCache.selectedCity = null

                if(context.activity is MainActivity){
                    (context.activity as MainActivity)?.updateLocationField()
                }
                else if(context.activity is CompanyListingActivity){
                    (context.activity as CompanyListingActivity)?.refreshCurrentFragment()
                } else if(context.activity is FairListingActivity){
                    (context.activity as FairListingActivity)?.updateCountryText()
                    (context.activity as FairListingActivity)?.refreshSearchResults()
                }
            } else{
                if(context.activity is FairListingActivity){
                    AppCache.selectedFairCountry = null

                    (context.activity as FairListingActivity)?.updateCountryText()
                    (context.activity as FairListingActivity)?.refreshSearchResults()
                }
            }
        }
    }
}
