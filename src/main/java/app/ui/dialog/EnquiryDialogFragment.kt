/*
 * Shows a full-screen enquiry form dialog and submits it through EnquiryViewModel. Dependencies
 * are injected in onAttach and the view model is created in onCreate, so both exist before
 * onViewCreated wires up the toolbar, the input filters, the text watchers bound to each input
 * layout and the submit listener. Submission goes through the static sendEnquiry, which shows a
 * wait dialog and observes the view model's result with the fragment as lifecycle owner; the retry
 * listener calls it again. onDestroyView dismisses the helper's dialogs and empties the view
 * cache.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import app.crash.ViewIds
import app.injection.ActivityInjection
import app.injection.Injectable
import app.ui.dialog2.DialogHelper
import app.ui.validation.FormValidator
import app.ui.validation.FormWatcher
import app.util.SpecialCharFilter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanvonex.R
import com.lanvonex.models.Enquiry
import com.lanvonex.viewModels.EnquiryViewModel
import com.lanvonex.viewModels.MyViewModelFactory
import javax.inject.Inject

class EnquiryDialogFragment : DialogFragment(), Injectable {

    @Inject lateinit var viewModelFactory: MyViewModelFactory

    /**
     * A lazily created map from view id to found view, so repeated lookups skip findViewById.
     */
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Set in onAttach; used for the drawable and colour lookups in onViewCreated.
     */
    private lateinit var mContext: Context
    /**
     * Set at the start of onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var rootView : View
    lateinit var viewModel: EnquiryViewModel
    lateinit var formValidator: FormValidator

    @Inject lateinit var dialogMsg: DialogHelper

    override fun onStart() {
        super.onStart()
        // Applied in onStart, once the dialog window exists, so the window fills the screen in
        // both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory and dialogMsg are set before
        // any later lifecycle step uses them.
        ActivityInjection.appComponent.inject(this)
        super.onAttach(context)
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle) // set style for full screen directly
        // Scoped to this fragment rather than its activity, so sendEnquiry reaches the same
        // instance for as long as the fragment lives.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EnquiryViewModel::class.java)
    }

    fun findCachedView(id: Int): View? {
        // Lookups happen only while the fragment has a view. The result is stored even when it is
        // null, and a stored null is simply searched for again on the next call.
        if (viewCache == null)
            viewCache = HashMap()
        var v = viewCache!![id]
        if (v == null && view != null) {
            v = view!!.findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.dialog_enquiry_main, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so the lower fields and the
        // submit button stay reachable.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        val toolbar = view.findViewById<Toolbar>(ViewIds.enquiryMainToolbar)
        var drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_left)
        // Wrapping and mutating gives this toolbar its own tinted copy, so the white tint does not
        // change the shared arrow drawable; the !! throws if the resource cannot be loaded.
        drawable = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTint(drawable!!.mutate(), ContextCompat.getColor(mContext, R.color.colorWhite))
        toolbar.navigationIcon = drawable
        rootView.findViewById<Toolbar>(ViewIds.enquiryMainToolbar).setNavigationOnClickListener { dialog?.dismiss() }
        val watcher = FormWatcher(activity, null)
        formValidator = FormValidator(this.activity, null)
        val businessLayoutView = view.findViewById<TextInputLayout>(ViewIds.enquiryMainBusinessInputLayout)
        // This form shows the business field and hides both industry views.
        businessLayoutView.visibility = View.VISIBLE
        val industryInputLayout = view.findViewById<TextInputLayout>(ViewIds.enquiryMainIndustryInputLayout)
        industryInputLayout.visibility = View.GONE
        val industryLayout = view.findViewById<RelativeLayout>(ViewIds.enquiryMainIndustryLayout)
        industryLayout.visibility = View.GONE

        var editText = rootView.findViewById<TextInputEditText>(ViewIds.enquiryMainNameEdit)
        // Each field gets the special-character filter plus a length cap: 50 for name, 10 for
        // mobile and 255 for email, business and industry.
        editText.filters = arrayOf(SpecialCharFilter, InputFilter.LengthFilter(50))
        editText = rootView.findViewById(ViewIds.enquiryMainEmailEdit)
        editText.filters = arrayOf(SpecialCharFilter, InputFilter.LengthFilter(255))
        editText = rootView.findViewById(ViewIds.enquiryMainBusinessEdit)
        editText.filters = arrayOf(SpecialCharFilter, InputFilter.LengthFilter(255))
        editText = rootView.findViewById(ViewIds.enquiryMainMobEdit)
        editText.filters = arrayOf(SpecialCharFilter, InputFilter.LengthFilter(10))
        editText = rootView.findViewById(ViewIds.enquiryMainIndustryEdit)
        editText.filters = arrayOf(SpecialCharFilter, InputFilter.LengthFilter(255))


        // Layouts come through findCachedView, and the !! throws if an id is missing from the
        // inflated view; the hidden industry field gets filters but no watcher.
        var inputLayout = findCachedView(ViewIds.enquiryMainNameInputLayout) as TextInputLayout?
        editText = rootView.findViewById(ViewIds.enquiryMainNameEdit)
        editText.addTextChangedListener(watcher.LayoutTextWatcher(inputLayout!!))
        inputLayout = findCachedView(ViewIds.enquiryMainEmailInputLayout) as TextInputLayout?
        editText = rootView.findViewById(ViewIds.enquiryMainEmailEdit)
        editText.addTextChangedListener(watcher.LayoutTextWatcher(inputLayout!!))
        inputLayout = findCachedView(ViewIds.enquiryMainMobInputLayout) as TextInputLayout?
        editText = rootView.findViewById(ViewIds.enquiryMainMobEdit)
        editText.addTextChangedListener(watcher.LayoutTextWatcher(inputLayout!!))
        inputLayout = findCachedView(ViewIds.enquiryMainBusinessInputLayout) as TextInputLayout?
        editText = rootView.findViewById(ViewIds.enquiryMainBusinessEdit)
        editText.addTextChangedListener(watcher.LayoutTextWatcher(inputLayout!!))



        rootView.findViewById<Button>(ViewIds.enquiryMainSubmitBtn).setOnClickListener(EnquiryClickListener(this, view))

    }


    override fun onDestroyView() {
        // The helper's wait and result dialogs are dismissed before the view goes, so they do not
        // outlive it; activity!! throws if the fragment is already detached.
        dialogMsg.dismissPleaseWait(activity!!)
        dialogMsg.dismissDialog(activity!!)
        super.onDestroyView()
        // Emptying the cache once the view is destroyed stops findCachedView from returning views
        // of the old layout after the view is recreated.
        if (viewCache != null)
            viewCache!!.clear()
    }

    companion object {

        /**
         * Static so that listeners holding only the fragment, such as the retry listener, can
         * resend; each call shows the wait dialog again and registers another observer.
         */
        @JvmStatic
        fun sendEnquiry(fragment: EnquiryDialogFragment, enquiry: Enquiry) {

            // The wait dialog stays up until EnquiryFragmentSubmitObserver gets the result. With the
            // fragment as owner, updates stop once it is destroyed.
            fragment.dialogMsg.showPleaseWait(fragment.activity!!, "Sending Enquiry...", false)
            fragment.viewModel.getEnquirySendObservable(enquiry).observe(fragment, EnquiryFragmentSubmitObserver(fragment, enquiry))
        }
    }
}
