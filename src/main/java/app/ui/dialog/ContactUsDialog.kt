/*
 * Shows the account's contact details from the app-wide cache in a full-screen dialog and lets the
 * user send like or dislike feedback. onAttach fills the view-model factory, dialog helper and
 * connection detector from the app component, and onCreate builds the view model from that
 * factory. onViewCreated sets up the toolbar and binds the details, or closes the dialog when
 * nothing is cached. When bindContactDetails finds no settings, observeDashboardData loads them
 * and rebinds on success. Feedback taps go through ContactUsClickListener to sendFeedback, which
 * hands the reply to FeedbackResponseObserver.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProviders
import app.di.DaggerAppComponent
import app.data.AppCache
import app.injection.ActivityInjection
import app.injection.Injectable
import app.ui.dialog2.DialogHelper
import app.util.ConnectionDetector
import app.util.NonEmptyPredicate
import com.lanvonex.R
import com.lanvonex.viewModels.ContactUsViewModel
import com.lanvonex.viewModels.MyViewModelFactory
import javax.inject.Inject

class ContactUsDialog : DialogFragment(), Injectable {

    /**
     * Last feedback value sent: "1" for like, "2" for dislike, set by sendFeedback.
     */
    var feedbackValue : String = "1"
    lateinit var mContext: Context
    /**
     * Kept so the dashboard observer can rebind the inflated view later; it is null before
     * onViewCreated.
     */
    var rootView: View? = null
    @Inject
    lateinit var viewModelFactory: MyViewModelFactory
    private lateinit var viewModel: ContactUsViewModel
    @Inject
    lateinit var dialogMsg: DialogHelper
    @Inject
    lateinit var connectionDetector : ConnectionDetector

    override fun onStart() {
        super.onStart()

        // Stretches the dialog window to full width and height; by onStart the dialog and its
        // window exist.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        // Closes any wait message the helper is showing before the view is torn down; this needs
        // the fragment to still have an activity.
        dialogMsg.dismissDialog(activity!!)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        // Members are assigned by hand from the component's providers, before super.onAttach runs.
        with(ActivityInjection.appComponent as DaggerAppComponent){
            this@ContactUsDialog.viewModelFactory = this.myViewModelFactoryProvider.get()
            this@ContactUsDialog.dialogMsg = this.appModuleDialogHelperProvider.get()
            this@ContactUsDialog.connectionDetector = this.appModuleConnectionDetectorProvider.get()
        }
        super.onAttach(context)
        // mContext is only set here, so the toolbar tint and colour lookups in onViewCreated
        // depend on attach having run.
        this.mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The full-screen style must be set in onCreate, before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ContactUsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_contact_us_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        rootView = view
        view.findViewById<Toolbar>(R.id.contactUsToolbar).apply {
            val drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_left)
            // Wrapping and mutating gives this icon its own drawable state, so the white tint does
            // not spread to other users of the same resource.
            val wrapped = DrawableCompat.wrap(drawable!!)
            val mutated = wrapped.mutate()
            DrawableCompat.setTint(mutated, ContextCompat.getColor(mContext, R.color.colorWhite))
            navigationIcon = wrapped
        }
        view.findViewById<Toolbar>(R.id.contactUsToolbar).setNavigationOnClickListener{
            dialog?.dismiss()
        }
        // Without cached account settings the dialog closes immediately instead of binding.
        if(AppCache.accountSetting != null)
            bindContactDetails(view)
        else
            dialog?.dismiss()
    }

    fun bindContactDetails(view: View) {
        view.findViewById<ImageView>(R.id.userIcon).setColorFilter(ContextCompat.getColor(mContext, R.color.colorPrimary))
        // A null value here starts a load through observeDashboardData instead of binding fields.
        AppCache.accountSetting.let {
            if (it == null)
                observeDashboardData()
            else {
                view.findViewById<TextView>(R.id.contactUsSiteName).text = it.siteName
                view.findViewById<TextView>(R.id.contactUsAddress).text = it.address
                view.findViewById<TextView>(R.id.contactUsMobile).text = it.mobNum
                view.findViewById<TextView>(R.id.contactUsWebsite).text = it.website
                view.findViewById<TextView>(R.id.contactUsEmail).text = it.mail
                // The contact-person row is made visible only when a name is present; otherwise it
                // keeps its layout visibility.
                if (!it.contactPerson.isNullOrEmpty()) {
                    view.findViewById<TextView>(R.id.contactUsPerson).text = (it.contactPerson)
                    view.findViewById<LinearLayout>(R.id.contactUsPersonView).visibility = View.VISIBLE
                }
                // The phone field is split on ", " and empty parts are dropped by
                // NonEmptyPredicate. Each number becomes a tel: anchor with dashes removed from
                // the target but kept in the label. For example, "98-11, 22" gives tel:9811
                // labelled 98-11 and tel:22 labelled 22, joined by " , ". A null field leaves the
                // text empty.
                with(it.phnNum?.split(", ")?.filter(NonEmptyPredicate)) {
                    with(this) {
                        with(this?.map { "<a href=\"tel:${it.replace("-", "")}\">${it}</a>" }?.joinToString(" , ")) {
                            view.findViewById<TextView>(R.id.contactUsPhone).text = Html.fromHtml(this ?: "")
                            view.findViewById<TextView>(R.id.contactUsPhone).movementMethod = LinkMovementMethod.getInstance()
                        }
                    }
                }
                // The link is built from the app's own package name, so it points at this app's
                // store page.
                view.findViewById<TextView>(R.id.contactUsAppHelpfulTxt).text =
                    Html.fromHtml("Do you find <a href=\"https://play.google.com/store/apps/details?id=${mContext.packageName}\">GRANITE GUIDE</a> app helpful?")
                view.findViewById<TextView>(R.id.contactUsAppHelpfulTxt).movementMethod = LinkMovementMethod.getInstance()
                // Kind 0 sends feedback "1" and kind 1 sends "2"; see ContactUsClickListener.
                view.findViewById<CardView>(R.id.contactUsLikeApp).setOnClickListener(ContactUsClickListener(0, this))
                view.findViewById<CardView>(R.id.contactUsDislikeApp).setOnClickListener(ContactUsClickListener(1, this))
            }
        }
    }

    fun observeDashboardData(){
        // The observer is tied to this fragment's lifecycle. A true result rebinds into rootView,
        // and false calls retryLoad, which observes again straight away.
        viewModel.getDashboardDataObservable().observe(this, androidx.lifecycle.Observer{
            if(it)
                bindContactDetails(rootView!!)
            else
                retryLoad()
        })
    }

    /**
     * Maps the card kind to the feedback value passed to sendFeedback; any kind other than 0 or 1
     * throws.
     */
    class ContactUsClickListener(private val kind : Int, private val dialog: ContactUsDialog) : View.OnClickListener{
        override fun onClick(v: View?) {
            when(kind){
                0 -> dialog.sendFeedback("1")
                1 -> dialog.sendFeedback("2")
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * Records the value, shows a wait message, then observes the like/dislike result. Each call
     * registers a new FeedbackResponseObserver.
     */
    fun sendFeedback(value : String): Unit{
        feedbackValue = value
        dialogMsg.showPleaseWait(activity!!, "Sending Feedback...")
        viewModel.getLikeDislikeObservable(value).observe(this, FeedbackResponseObserver(this))
    }
    
        /**
         * Retries by subscribing again immediately, with no delay and no attempt limit.
         */
        private fun retryLoad(){
            observeDashboardData()
        }
}
