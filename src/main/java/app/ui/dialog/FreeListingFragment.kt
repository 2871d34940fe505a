/*
 * Shows the free listing form: it caps and watches the text fields, fills the industry spinner
 * from AppCache and sends the form through EnquiryViewModel. Injection in onAttach supplies the
 * factory that onCreate uses for the view model. onViewCreated then builds the watcher, validator,
 * field lists and click listeners, so nothing view-bound works before it. The selection lists are
 * exposed as plain fields for the listener classes that receive this fragment. submitListing
 * checks industry, sub-categories and business types in that order, or else packs every field into
 * FreeListingData and sends it under a please-wait dialog.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.crash.ViewIds
import app.data.AppCache
import app.injection.ActivityInjection
import app.injection.Injectable
import app.company.views.CategoryAdapter
import app.ui.dialog2.DialogHelper
import app.util.SpecialCharFilter
import app.ui.validation.FormValidator
import app.ui.validation.FormWatcher
import unnamed.CategorySelectClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.lanvonex.R
import com.lanvonex.models.BusinessType
import com.lanvonex.models.Category
import com.lanvonex.models.FreeListingData
import com.lanvonex.viewModels.EnquiryViewModel
import com.lanvonex.viewModels.MyViewModelFactory
import java.util.ArrayList
import javax.inject.Inject

class FreeListingFragment : Fragment(), Injectable {

    /**
     * Set in onAttach and used for color lookups and the category adapter, so reading it earlier
     * throws.
     */
    lateinit var mContext: Context
    /**
     * Set in onViewCreated and null before it, which setIndustryTextColor checks.
     */
    var rootView: View? = null
    @Inject
    lateinit var viewModelFactory: MyViewModelFactory
    /**
     * Created in onCreate from the injected factory and scoped to this fragment by
     * ViewModelProviders.of(this, ...).
     */
    lateinit var viewModel: EnquiryViewModel

    @Inject
    lateinit var dialogMsg: DialogHelper

    /**
     * Built in onViewCreated, whose loop gives each input field one of its LayoutTextWatcher
     * objects.
     */
    lateinit var formWatcher: FormWatcher

    lateinit var formValidator: FormValidator

    /**
     * The chosen industry: while it is null, submitListing stops at its first check, and its
     * categoryId goes into the listing.
     */
    @JvmField
    var selectedCategory: Category? = null
    @JvmField
    var categories: ArrayList<Category> = ArrayList()
    /**
     * Must be non-empty to submit; their categoryId values are sent joined with commas.
     */
    @JvmField
    var selectedCategories: ArrayList<Category> = ArrayList()
    @JvmField
    var businessTypes: ArrayList<BusinessType> = ArrayList()
    /**
     * Must be non-empty to submit; their businessTypeId values are sent joined with commas.
     */
    @JvmField
    var selectedBusinessTypes: ArrayList<BusinessType> = ArrayList()
    /**
     * Not assigned in this class; setSubmitEnabled throws UninitializedPropertyAccessException if
     * it is called before the dialog is assigned.
     */
    lateinit var subCatDialog: AlertDialog

    companion object {
        // The context of a fragment, for the Java listeners of this screen
        @JvmStatic
        fun requireAppContext(fragment: FreeListingFragment) = fragment.requireContext()
    }
    var loadedListCount: Int = 0

    /**
     * Parallel to reqInputLayouts: the field at index i is watched against the layout at index i,
     * so both must be filled in the same order.
     */
    var inputFields = ArrayList<TextInputEditText>()
    var reqInputLayouts = ArrayList<TextInputLayout>()

    /**
     * Closes the please-wait and message dialogs before the view goes; activity!! throws if the
     * fragment is no longer attached.
     */
    override fun onDestroyView() {
        dialogMsg.dismissPleaseWait(activity!!)
        dialogMsg.dismissDialog(activity!!)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        // The injected viewModelFactory must be in place before onCreate, which runs after
        // onAttach.
        ActivityInjection.appComponent.inject(this)
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(EnquiryViewModel::class.java)
    }

    fun setSubmitEnabled(enable: Boolean) {
        // Toggles the dialog's negative button; getButton gives null before the dialog is shown,
        // and then the call does nothing.
        subCatDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setEnabled(enable)
    }

    /**
     * color is a color resource id, not a color int. With no selected view (no industry list)
     * nothing is colored.
     */
    fun setIndustryTextColor(color: Int) {
        // The spinner's selectedView is the item view it currently shows, the placeholder entry
        // included.
        val spinner = rootView?.findViewById<AppCompatSpinner>(ViewIds.freeListingIndustrySelSpin)
        val view = if (rootView != null && spinner != null) spinner.selectedView else null
        (view as? TextView)?.setTextColor(ContextCompat.getColor(mContext, color))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false, so the view is not added to container here.
        return inflater.inflate(R.layout.fragment_free_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view

        formWatcher = FormWatcher(activity, null)
        formValidator = FormValidator(activity, null)

        // Ten fields in form order; the product field gets a length filter below but no watcher.
        inputFields.add(view.findViewById(ViewIds.freeListingCompanyNameEdit))
        inputFields.add(view.findViewById(ViewIds.freeListingAddressEdit))
        inputFields.add(view.findViewById(ViewIds.freeListingCityEdit))
        inputFields.add(view.findViewById(ViewIds.freeListingPinEdit))
        inputFields.add(view.findViewById(ViewIds.freeListingStatEdit))
        inputFields.add(view.findViewById(ViewIds.freeListingCountryEdit))
        inputFields.add(view.findViewById(ViewIds.freeListingMobEdit))
        inputFields.add(view.findViewById(ViewIds.freeListingPhnEdit))
        inputFields.add(view.findViewById(ViewIds.freeListingEmailEdit))
        inputFields.add(view.findViewById(ViewIds.freeListingSiteEdit))

        reqInputLayouts.add(view.findViewById(ViewIds.freeListingCompanyNameTIL))
        reqInputLayouts.add(view.findViewById(ViewIds.freeListingAddressTIL))
        reqInputLayouts.add(view.findViewById(ViewIds.freeListingCityTIL))
        reqInputLayouts.add(view.findViewById(ViewIds.freeListingPinTIL))
        reqInputLayouts.add(view.findViewById(ViewIds.freeListingStatTIL))
        reqInputLayouts.add(view.findViewById(ViewIds.freeListingCountryTIL))
        reqInputLayouts.add(view.findViewById(ViewIds.freeListingMobTIL))
        reqInputLayouts.add(view.findViewById(ViewIds.freeListingPhnTIL))
        reqInputLayouts.add(view.findViewById(ViewIds.freeListingEmailTIL))
        reqInputLayouts.add(view.findViewById(ViewIds.freeListingSiteTIL))


        // Each filters assignment replaces any filters set by the layout, with SpecialCharFilter
        // first and then the cap: 255 for name, address, email, site and products, 50 for city,
        // state and country, 6 for PIN and 10 for both phone numbers.
        val maxSize255 = 255

        (view.findViewById<View>(ViewIds.freeListingCompanyNameEdit) as EditText).filters =
            arrayOf(SpecialCharFilter, InputFilter.LengthFilter(maxSize255))

        (view.findViewById<View>(ViewIds.freeListingAddressEdit) as EditText).filters =
            arrayOf(SpecialCharFilter, InputFilter.LengthFilter(maxSize255))

        (view.findViewById<View>(ViewIds.freeListingCityEdit) as EditText).filters =
            arrayOf(SpecialCharFilter, InputFilter.LengthFilter(50))

        (view.findViewById<View>(ViewIds.freeListingPinEdit) as EditText).filters =
            arrayOf(SpecialCharFilter, InputFilter.LengthFilter(6))

        (view.findViewById<View>(ViewIds.freeListingStatEdit) as EditText).filters =
            arrayOf(SpecialCharFilter, InputFilter.LengthFilter(50))

        (view.findViewById<View>(ViewIds.freeListingCountryEdit) as EditText).filters =
            arrayOf(SpecialCharFilter, InputFilter.LengthFilter(50))

        val maxSize10 = 10

        (view.findViewById<View>(ViewIds.freeListingMobEdit) as EditText).filters =
            arrayOf(SpecialCharFilter, InputFilter.LengthFilter(maxSize10))

        (view.findViewById<View>(ViewIds.freeListingPhnEdit) as EditText).filters =
            arrayOf(SpecialCharFilter, InputFilter.LengthFilter(maxSize10))

        (view.findViewById<View>(ViewIds.freeListingEmailEdit) as EditText).filters =
            arrayOf(SpecialCharFilter, InputFilter.LengthFilter(maxSize255))

        (view.findViewById<View>(ViewIds.freeListingSiteEdit) as EditText).filters =
            arrayOf(SpecialCharFilter, InputFilter.LengthFilter(maxSize255))

        (view.findViewById<View>(ViewIds.freeListingProductEdit) as EditText).filters =
            arrayOf(SpecialCharFilter, InputFilter.LengthFilter(maxSize255))


        // Pairs by index, so a shorter reqInputLayouts would throw IndexOutOfBoundsException; both
        // hold ten entries here.
        for (i in 0 until inputFields.size) {
            inputFields[i].addTextChangedListener(formWatcher.LayoutTextWatcher(reqInputLayouts[i]))
        }


        // Hides the plan banner when AppCache.listingPlan is null or empty, else shows its text.
        if (AppCache.listingPlan.isNullOrEmpty()) {
            view.findViewById<LinearLayout>(ViewIds.viewListingPlan).visibility = View.GONE
        } else {
            view.findViewById<TextView>(ViewIds.txtListingPlan).text = AppCache.listingPlan ?: ""
            view.findViewById<LinearLayout>(ViewIds.viewListingPlan).visibility = View.VISIBLE
        }




        // Without cached categories the spinner gets no adapter and no selection listener.
        if (AppCache.categories != null) {
            val adapter: ArrayAdapter<Category>?

            val list = ArrayList<Category>()
            // Placeholder at position 0 with id "-1", so real categories start at position 1; the
            // same list goes to CategorySelectListener, keeping spinner positions and list indexes
            // aligned.
            list.add(Category("-1", "Select Industry*", "-1", "-1"))
            list.addAll(AppCache.categories!!)

            adapter = CategoryAdapter(mContext, R.layout.spinner_dropdown, list)
            adapter.setDropDownViewResource(R.layout.spinner_dropdown)
            Log.v("FreeListing", "Cat " + list.size + " " + adapter.count)
            view.findViewById<AppCompatSpinner>(ViewIds.freeListingIndustrySelSpin).adapter = adapter
            view.findViewById<AppCompatSpinner>(ViewIds.freeListingIndustrySelSpin).onItemSelectedListener = CategorySelectListener(this, list)
        }

        // Both pickers use CategorySelectClickListener, built with different first arguments and
        // this fragment.
        view.findViewById<RelativeLayout>(ViewIds.freeListingCatSelSpin).setOnClickListener(CategorySelectClickListener(0, this))
        view.findViewById<RelativeLayout>(ViewIds.freeListingBusnsSelSpin).setOnClickListener(CategorySelectClickListener(1, this))
        // Submission goes through SubmitClickListener, which gets this fragment and the root view.
        view.findViewById<Button>(ViewIds.freeListingSubmitBtn).setOnClickListener(SubmitClickListener(this, view))


    }

    /**
     * Checks stop at the first failure. With an industry chosen but no sub-categories, only the
     * sub-category label turns red and takes focus, and business types are not checked. Nothing is
     * sent until all three are set.
     */
    fun submitListing(view: View) {
        if (selectedCategory == null) {
            setIndustryTextColor(R.color.colorErrorRed)
            view.findViewById<AppCompatSpinner>(ViewIds.freeListingIndustrySelSpin).requestFocus()
        } else if (selectedCategories.isEmpty()) {
            view.findViewById<TextView>(ViewIds.freeListingCatSelTxt)
                ?.setTextColor(ContextCompat.getColor(mContext, R.color.colorErrorRed))
            view.findViewById<RelativeLayout>(ViewIds.freeListingCatSelSpin).requestFocus()
        } else if (selectedBusinessTypes.isEmpty()) {
            view.findViewById<TextView>(ViewIds.freeListingBusnsSelTxt)
                ?.setTextColor(ContextCompat.getColor(mContext, R.color.colorErrorRed))
            view.findViewById<RelativeLayout>(ViewIds.freeListingBusnsSelSpin).requestFocus()
        } else {
            val site = view.findViewById<TextInputEditText>(ViewIds.freeListingSiteEdit).text.toString()
            // a non-blank website without a scheme gets "http://" in front
            val website = if (!TextUtils.isEmpty(site) && site.replace(" ", "").isNotEmpty()
                && !site.startsWith("http://") && !site.startsWith("https://")
            ) "http://" + site else site
            val companyName = view.findViewById<TextInputEditText>(ViewIds.freeListingCompanyNameEdit).text.toString()
            val address = view.findViewById<TextInputEditText>(ViewIds.freeListingAddressEdit).text.toString()
            val country = view.findViewById<TextInputEditText>(ViewIds.freeListingCountryEdit).text.toString()
            val state = view.findViewById<TextInputEditText>(ViewIds.freeListingStatEdit).text.toString()
            val city = view.findViewById<TextInputEditText>(ViewIds.freeListingCityEdit).text.toString()
            val pin = view.findViewById<TextInputEditText>(ViewIds.freeListingPinEdit).text.toString()
            // The prefix is added even when the field is empty, giving "+91-".
            val mobile = "+91-" + view.findViewById<TextInputEditText>(ViewIds.freeListingMobEdit).text.toString()
            val phone = view.findViewById<TextInputEditText>(ViewIds.freeListingPhnEdit).text.toString()
            val email = view.findViewById<TextInputEditText>(ViewIds.freeListingEmailEdit).text.toString()
            // Non-null here because the first branch catches null.
            val categoryId = selectedCategory!!.categoryId
            // Sub-categories with ids "4" and "9" give "4,9"; the list can't be empty here because
            // an earlier branch catches that.
            val subCategoryIds = selectedCategories.joinToString(",") { it.categoryId }
            val businessTypeIds = selectedBusinessTypes.joinToString(",") { it.businessTypeId }
            val products = view.findViewById<TextInputEditText>(ViewIds.freeListingProductEdit).text.toString()
            // Arguments are positional, so their order must match the FreeListingData constructor.
            val data = FreeListingData(
                companyName, address, country, state, city, pin, mobile, phone, email, website,
                categoryId, subCategoryIds, businessTypeIds, products
            )
            // The please-wait dialog goes up before the request; onDestroyView also dismisses it.
            dialogMsg.showPleaseWait(activity!!, "Submitting Listing...")
            // The result goes to SubmitResultObserver, which gets this fragment, with the fragment
            // as lifecycle owner.
            viewModel.getFreeListingSendObservable(data).observe(this, SubmitResultObserver(this))
        }
    }


}
