/*
 * Full-screen dialog that searches companies by name. Injection happens in onAttach, and the view
 * model and disposable container are created in onCreateView. onViewCreated wires the views:
 * debounced typing and the keyboard action both set searchText and call applySearchText, which
 * shows a progress bar and hands the term to MainSearchViewModel. The view model's items and
 * networkState LiveData feed CompanyListObserver and SearchStateObserver. Row taps go through
 * CallbackWrapper. onDestroy disposes the subscriptions.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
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
import app.company.views.CompanySearchAdapter
import app.injection.ActivityInjection
import app.injection.Injectable
import app.ui.dialog2.DialogHelper
import app.util.ConnectionDetector
import app.util.SearchTextWatcher
import app.util.SpecialCharFilter
import com.google.gson.Gson

import com.lanvonex.R
import com.lanvonex.viewModels.MainSearchViewModel
import com.lanvonex.viewModels.MyViewModelFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import javax.inject.Inject

class CompanySearchDialog : DialogFragment(), Injectable  {

    companion object {
        // The adapter and host activity of a dialog, for its result rows
        fun getCompanySearchAdapter(dialog: CompanySearchDialog) = dialog.companySearchAdapter

        /**
         * requireActivity throws IllegalStateException when the dialog is not attached, so call
         * this only while it is attached.
         */
        fun getAppContext(dialog: CompanySearchDialog) = dialog.requireActivity()
    }
    @Inject
    lateinit var connectionDetector: ConnectionDetector
    /**
     * Set in onViewCreated; until then the safe calls in applySearchText do nothing.
     */
    var rootView: View? = null
    /**
     * Null or empty selects the idle prompt state in applySearchText. The keyboard action stores
     * lowercased text, while the debounced path stores the term exactly as emitted.
     */
    var searchText :String? = null
    private lateinit var viewModel: MainSearchViewModel
    lateinit var companySearchAdapter: CompanySearchAdapter
    lateinit var mContext: Context
    /**
     * Holds the debounced-query subscription added in onViewCreated; onDestroy disposes it.
     */
    lateinit var compositeDisposable: CompositeDisposable
    @Inject
    lateinit var dialogMsg: DialogHelper
    @Inject
    lateinit var gson: Gson
    @Inject
    lateinit var viewModelFactory: MyViewModelFactory

    override fun onAttach(context: Context) {
        // Fields are injected first so that dialogMsg, connectionDetector and viewModelFactory are
        // set before any later callback reads them.
        ActivityInjection.appComponent.inject(this)
        super.onAttach(context)
        // Used for the drawable, the color and the layout manager in onViewCreated.
        mContext = context
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        dialogMsg.dismissDialog(activity!!)
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must be called before the dialog is created, so it belongs here rather than in
        // a later callback.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Scoped to this fragment and created before onViewCreated registers observers on its
        // LiveData.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainSearchViewModel::class.java)
        compositeDisposable = CompositeDisposable()
        return inflater.inflate(R.layout.dialog_search_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view


        view.findViewById<Toolbar>(ViewIds.dialogSearchMainToolbar).apply {
            navigationIcon =
                DrawableCompat.wrap(ContextCompat.getDrawable(mContext, R.drawable.ic_close)!!)
                    .apply {
                        // mutate() keeps the white tint off the shared close-icon drawable used
                        // elsewhere.
                        DrawableCompat.setTint(
                            mutate(),
                            ContextCompat.getColor(mContext, R.color.colorWhite)
                        )
                    }
        }
        view.findViewById<Toolbar>(ViewIds.dialogSearchMainToolbar).setNavigationOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View?) {
                    dialog?.dismiss()
                }
            })



        view.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview).apply {
            layoutManager = LinearLayoutManager(mContext)
        }
        view.findViewById<AppCompatTextView>(ViewIds.dialogSearchMainToolbarTitle).text =
            "Search Company"

        view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit).hint =
            "Enter Company Name"

        // Assigning filters replaces any set in the layout; the Integer.MAX_VALUE length filter
        // sets no practical cap, so SpecialCharFilter is the working restriction.
        view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit).filters =
            arrayOf(SpecialCharFilter, InputFilter.LengthFilter(Integer.MAX_VALUE))

        // Initial state: prompt text visible, list and progress bar hidden, the same state
        // applySearchText restores for an empty term.
        rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)
            ?.text = "Search by Company Name"

        rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)
            ?.visibility = View.GONE

        rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)
            ?.visibility = View.GONE

        rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)
            ?.visibility = View.VISIBLE
        companySearchAdapter = CompanySearchAdapter()
        view.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)
            .adapter = companySearchAdapter

        view.findViewById<ImageView>(ViewIds.dialogSearchMainBarRImg)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Clearing the field goes through the same text watcher as typing.
                    view.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)
                        .setText(getText(R.string.empty_string))
                }
            })

        // The adapter casts its listener to CallbackWrapper: a paid company opens its profile,
        // any other shows its addresses.
        companySearchAdapter.mClickListener = CallbackWrapper(this)

        val searchTextWatcher = SearchTextWatcher()
        rootView?.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)
            ?.addTextChangedListener(searchTextWatcher)

        // The query is produced on the io scheduler and observed on the main thread, because
        // applySearchText changes views. doOnSubscribe registers the disposable so that onDestroy
        // ends it.
        searchTextWatcher.debouncedQuery()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { compositeDisposable.add(it) }
            .subscribe { searchTerm: String ->
                searchText = searchTerm
                applySearchText()
            }


        rootView?.findViewById<EditText>(ViewIds.dialogSearchMainBarEdit)
            ?.setOnEditorActionListener { textView, _, _ ->
                searchText = textView.text.toString().lowercase(Locale.ROOT)
                applySearchText()
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                false
            }
        // Both observers are bound to the fragment's lifecycle, not the view's, and run only while
        // it is at least started.
        viewModel.items.observe(this, CompanyListObserver(this))
        viewModel.networkState.observe(this, SearchStateObserver(this))
    }
    /**
     * For a non-empty term such as "acme", the list and prompt are hidden and the progress bar is
     * shown. Then, only if showSearchResults returns true, the list scrolls to the top and the old
     * rows are cleared. If it returns false, the adapter keeps its current list and the progress
     * bar stays visible. A null or empty term restores the prompt and hides the list and progress
     * bar.
     */
    fun applySearchText() {
        if (!searchText.isNullOrEmpty() ) {
            rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)
                ?.visibility = View.GONE
            rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)
                ?.visibility = View.GONE
            rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)
                ?.visibility = View.VISIBLE
            if (viewModel.showSearchResults(searchText!!)) {
                rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)
                    ?.scrollToPosition(0)
                companySearchAdapter.submitList(null)
            }
        } else {
            rootView?.findViewById<RecyclerView>(ViewIds.dialogSearchMainBarRecview)
                ?.visibility = View.GONE
            rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)?.text =
                "Search by Company Name"
            rootView?.findViewById<ProgressBar>(ViewIds.dialogSearchMainBarProgressBar)
                ?.visibility = View.GONE
            rootView?.findViewById<TextView>(ViewIds.dialogSearchMainBarEmptyTxt)
                ?.visibility = View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so MATCH_PARENT on both axes fills the screen here.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
