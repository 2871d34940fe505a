/*
 * Shows a full-screen dialog that collects an enquiry about one company. onAttach injects
 * dependencies, onCreate reads the company id from the arguments and builds the view model, and
 * onViewCreated sets up filtered text fields, their watchers, an industry spinner filled from
 * cached categories, and the close and submit listeners. Sending goes through the companion's
 * sendEnquiry, which shows a please-wait message and observes the view model's result with
 * EnquirySubmitObserver. onDestroyView dismisses any messages that are still open, so they do not
 * outlive the form.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanvonex.R
import com.lanvonex.models.Category
import com.lanvonex.models.Enquiry
import com.lanvonex.viewModels.EnquiryViewModel
import com.lanvonex.viewModels.MyViewModelFactory
import app.crash.ViewIds
import app.data.AppCache
import app.injection.ActivityInjection
import app.injection.Injectable
import app.company.views.CategoryAdapter
import app.ui.dialog2.DialogHelper
import app.util.SpecialCharFilter
import app.ui.validation.FormValidator
import app.ui.validation.FormWatcher
import javax.inject.Inject

class CompanyEnquiryDialog : DialogFragment(), Injectable {
    /**
     * Assigned in onAttach, then used for the spinner adapter and to resolve colour resources in
     * setSpinnerTextColor.
     */
    private lateinit var mContext: Context
    /**
     * Holds the root view from onViewCreated, so the companion methods can reach the spinner
     * through the fragment instance.
     */
    private var view: View? = null
    @Inject
    lateinit var viewModelFactory: MyViewModelFactory
    private lateinit var viewModel: EnquiryViewModel
    @Inject
    lateinit var dialogMsg: DialogHelper
    /**
     * Built in onViewCreated; as a lateinit property, reading it before then throws.
     */
    lateinit var formValidator: FormValidator
    var category: Category? = null
    /**
     * Stays -1 unless the arguments carry a "companyId"; onCreate dismisses the dialog while it is
     * negative.
     */
    var companyId: Int = -1

    override fun onDestroyView() {
        // Both calls use activity!!, so they throw if the fragment is already detached; they close
        // the please-wait and message dialogs that a pending send may have opened.
        dialogMsg.dismissPleaseWait(activity!!)
        dialogMsg.dismissDialog(activity!!)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Applied on every start, so the window fills the screen; with the transparent background
        // from onCreateView, only the layout and the dim remain visible.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so viewModelFactory and dialogMsg are set before
        // onCreate and later callbacks use them.
        ActivityInjection.appComponent.inject(this)
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.EmptyDialogTheme)
        val arguments = this.arguments
        if (arguments != null) {
            companyId = arguments.getInt("companyId", -1)
            val catId = arguments.getString("categoryId", "1")
        }
        // dismiss() only schedules the close, so the view model below is still created even for an
        // invalid id.
        if (companyId < 0) dismiss()

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EnquiryViewModel::class.java)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val window = dialog?.window
        // The transparent background lets the layout draw its own shape, FLAG_DIM_BEHIND at 0.5
        // darkens the screen behind it by half, and ADJUST_PAN shifts the window so that a focused
        // field stays visible when the keyboard opens.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        dialog?.window?.setDimAmount(0.5f)
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        return inflater.inflate(R.layout.dialog_company_enquiry, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        this.view = view
        val formWatcher = FormWatcher(activity, null)
        formValidator = FormValidator(activity, null)

        val businessInputLayout = view.findViewById<TextInputLayout>(ViewIds.enquiryMainBusinessInputLayout)
        // This form swaps the business field for the industry section: the business layout is
        // hidden and the industry layout shown.
        businessInputLayout.visibility = View.GONE
        val industryLayout = view.findViewById<RelativeLayout>(ViewIds.enquiryMainIndustryLayout)
        industryLayout.visibility = View.VISIBLE

        //setting text filters
        val nameET = view.findViewById<TextInputEditText>(ViewIds.enquiryMainNameEdit)
        // Every field gets SpecialCharFilter plus a maximum length: name 50, mobile 10, and email,
        // business and industry 255 characters each.
        nameET.filters = arrayOf(SpecialCharFilter, InputFilter.LengthFilter(50))
        val emailET = view.findViewById<TextInputEditText>(ViewIds.enquiryMainEmailEdit)
        emailET.filters = arrayOf(SpecialCharFilter, InputFilter.LengthFilter(255))
        val businessET = view.findViewById<TextInputEditText>(ViewIds.enquiryMainBusinessEdit)
        businessET.filters = arrayOf(SpecialCharFilter, InputFilter.LengthFilter(255))
        val mobET = view.findViewById<TextInputEditText>(ViewIds.enquiryMainMobEdit)
        mobET.filters = arrayOf(SpecialCharFilter, InputFilter.LengthFilter(10))
        val industryET = view.findViewById<TextInputEditText>(ViewIds.enquiryMainIndustryEdit)
        industryET.filters = arrayOf(SpecialCharFilter, InputFilter.LengthFilter(255))


        val close = view.findViewById<ImageView>(ViewIds.enquiryCompanyCloseBtn)
        close.setOnClickListener(DialogCancelClickListener(this@CompanyEnquiryDialog))

        // Each watcher is tied to its TextInputLayout; the hidden business field gets none.
        view.findViewById<TextInputEditText>(ViewIds.enquiryMainNameEdit).addTextChangedListener(formWatcher.LayoutTextWatcher(view.findViewById<TextInputLayout>(ViewIds.enquiryMainNameInputLayout)))
        view.findViewById<TextInputEditText>(ViewIds.enquiryMainEmailEdit).addTextChangedListener(formWatcher.LayoutTextWatcher(view.findViewById<TextInputLayout>(ViewIds.enquiryMainEmailInputLayout)))
        view.findViewById<TextInputEditText>(ViewIds.enquiryMainMobEdit).addTextChangedListener(formWatcher.LayoutTextWatcher(view.findViewById<TextInputLayout>(ViewIds.enquiryMainMobInputLayout)))
        view.findViewById<TextInputEditText>(ViewIds.enquiryMainIndustryEdit).addTextChangedListener(formWatcher.LayoutTextWatcher(view.findViewById<TextInputLayout>(ViewIds.enquiryMainIndustryInputLayout)))

        // The submit listener receives the root view, so it can read the fields when tapped.
        view.findViewById<Button>(ViewIds.enquiryCompanySubmitBtn).setOnClickListener(SubmitEnquiryClickListener(this@CompanyEnquiryDialog,view))
        val industryTypeSpinner = view.findViewById<Spinner>(ViewIds.enquiryMainIndustryTypeSpinner)
        // The spinner gets an adapter only when categories are cached; otherwise it stays empty.
        if (AppCache.categories != null) {

            // The placeholder sits at position 0, so positions shift by one: with 3 cached
            // categories the list holds 4, and position 2 is the second cached category.
            val defaultCategory = Category("-1", "Select Industry*", "-1", "-1")
            val categoryList = ArrayList<Category>().apply {
                add(defaultCategory)
                val categories = AppCache.categories
                addAll(categories!!)
            }
            val adapter = CategoryAdapter(
                    mContext,
                    R.layout.spinner_dropdown,
                    categoryList
            )
            adapter.setDropDownViewResource(R.layout.spinner_dropdown)
            view.findViewById<Spinner>(ViewIds.enquiryMainIndustryTypeSpinner).adapter = adapter
            // The listener gets the same list as the adapter, so a selected position indexes it
            // directly, placeholder included.
            view.findViewById<Spinner>(ViewIds.enquiryMainIndustryTypeSpinner).onItemSelectedListener = IndustrySpinnerListener(this@CompanyEnquiryDialog,categoryList)
        }
    }

    companion object {

        @JvmStatic
        fun setSpinnerTextColor(fragment: CompanyEnquiryDialog, color: Int) {
            // The cast to a non-null TextView throws if the view, the spinner or its selected item
            // view is missing, so this needs a populated spinner; color is a colour resource id.
            val selectedView = fragment.view?.findViewById<Spinner>(ViewIds.enquiryMainIndustryTypeSpinner)?.selectedView as TextView
            selectedView.setTextColor(ContextCompat.getColor(fragment.mContext, color))
        }


        @JvmStatic
        fun sendEnquiry(fragment: CompanyEnquiryDialog, enquiry: Enquiry) {

            // The please-wait message is shown before observing, and EnquirySubmitObserver is
            // bound to the fragment's lifecycle, so it stops receiving results once the fragment
            // is destroyed.
            fragment.dialogMsg.showPleaseWait(fragment.activity!!, "Sending Enquiry...", false)
            fragment.viewModel.getEnquirySendObservable(enquiry).observe(fragment, EnquirySubmitObserver(fragment, enquiry))
        }
    }
}
