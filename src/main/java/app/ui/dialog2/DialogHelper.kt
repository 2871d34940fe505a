/*
 * Builds and shows pop-up dialogs for errors, lost connectivity, a submitted enquiry, a progress
 * wait and a company's contact details. Two slots hold state: `dialog` is the one the show methods
 * fill in and show, and `waitDialog` is a separate progress dialog. The error and enquiry methods
 * only fill views of the layout already in `dialog`, so createDialog (or the factory call in
 * showCompanyDetails) must run first; while `dialog` is null every step is skipped. Each method
 * that shows `dialog` first hands its root view to postToView, and dismissing clears the slot so a
 * later call starts fresh.
 */
package app.ui.dialog2

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.crash.ViewIds
import com.lanvonex.R
import com.lanvonex.models.CompanyAddress

/**
 * The context argument is not stored; methods that need a context or activity take one as a
 * parameter.
 */
class DialogHelper(context : Context) {


    /**
     * Public and mutable, so callers may also assign it; every show method acts on whatever it
     * holds at call time.
     */
    var dialog: Dialog? = null
    /**
     * Kept apart from dialog, so showing or dismissing a wait does not touch an error or details
     * dialog.
     */
    private var waitDialog : Dialog?=null

    companion object {
        // Posts ScaleInRunnable on the view, except on Xiaomi devices below Android N
        fun postToView(view: View?) {
            // A null view (no dialog, or an id the current layout lacks) means nothing is posted.
            view ?: return
            Log.d("OS_VERSION", "" + Build.VERSION.SDK_INT)
            // Posts for any other manufacturer at any API level, and for the named one only from
            // API 24 up; e.g. API 23 there skips the post, API 23 elsewhere posts.
            if (!android.os.Build.MANUFACTURER.equals("Xiaomi", ignoreCase = true) || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.post(ScaleInRunnable(view))
            }
        }
    }

    /**
     * Replaces dialog with a fresh one, while a null activity leaves the old one in place.
     * requestFeature has to come before setContentView, or the platform throws.
     */
    fun createDialog(activity: Activity?, layoutId: Int) {
        activity?.let {
            dialog = Dialog(activity)
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.setContentView(layoutId)
        }
    }

    /**
     * findViewById gives null for ids the current layout lacks, so each ?. step is skipped rather
     * than crashing when a different layout was loaded.
     */
    fun showNoInternetError(strBtnText : String,onRetryListener : View.OnClickListener,cancelable : kotlin.Boolean){
        dialog?.findViewById<TextView>(ViewIds.errDialogTitle)?.setText("Oops!")
        dialog?.findViewById<TextView>(ViewIds.errDialogMessage)?.setText("Seems like you are not connected to internet! Please check your internet connection and then retry!")
        dialog?.findViewById<Button>(ViewIds.errDialogBottomButton)?.setText(strBtnText)
        dialog?.findViewById<Button>(ViewIds.errDialogBottomButton)?.setOnClickListener(onRetryListener)

        dialog?.setCancelable(cancelable)
        // The catch stops a failing show, such as one on an activity whose window is gone, from
        // reaching the caller.
        try {
            postToView(dialog?.findViewById<RelativeLayout>(ViewIds.errDialogRootView))
            dialog?.show()
        } catch (exc: Exception) {

        }
    }

    /**
     * Dismisses any earlier wait dialog first, so at most one is held; the new one comes from
     * DialogFactory with the progress layout.
     */
    fun showPleaseWait(act: Activity, strWaitMsg : String = "Please wait...",cancelable : kotlin.Boolean = false) {
        dismissPleaseWait(act)
        waitDialog = DialogFactory(act).createDialog(R.layout.dialog_progress)

        waitDialog?.findViewById<TextView>(ViewIds.txtPleaseWait)?.setText(strWaitMsg)
        waitDialog?.setCancelable(cancelable)

        try {
            // On a finishing activity nothing is shown, yet waitDialog still holds the new dialog
            // until dismissPleaseWait.
            if (!act.isFinishing) {
                waitDialog?.show()
            }
        }
        catch (e : Exception){
            Log.d("DialogErr",""+e)
        }

    }

    fun dismissPleaseWait(act: Activity){
        try {
            waitDialog?.let {
                // The slot is cleared even when dismiss is skipped for a finishing activity, so
                // the next showPleaseWait builds a new dialog.
                if (!act.isFinishing) {
                    it.dismiss()
                }
                waitDialog = null
            }
        }
        catch (e : Exception){
            Log.d("PleaseWaitExc",""+e)
        }
    }

    /**
     * A null msg leaves whatever message text the layout already had, where showError with a null
     * message hides the view instead.
     */
    fun showEnquirySubmitted(title : String = "Enquiry Submitted",msg : String?) {
        Log.v("EnquirySubmited","Title $title Msg $msg " + dialog?.findViewById<TextView>(ViewIds.appUsefulDialogTitle))

        dialog?.setCancelable(true)
        dialog?.findViewById<TextView>(ViewIds.appUsefulDialogTitle)?.setText(title)
        msg?.let {
            dialog?.findViewById<TextView>(ViewIds.appUsefulDialogMessage)?.setText(it)
        }
        dialog?.findViewById<TextView>(ViewIds.appUsefulDialogFooterMsg)?.setVisibility(View.VISIBLE)

        dialog?.findViewById<ImageView>(ViewIds.contactDialogTopIcon)?.setImageResource(R.drawable.ic_success)

        val linkText = "Showing interest in <a href=\"http://publisher.example/\">Granite Guide</a>."
        // Html.fromHtml turns the anchor markup into a link span inside the footer text.
        dialog?.findViewById<TextView>(ViewIds.appUsefulDialogFooterMsg)?.setText(Html.fromHtml(linkText))


        try {
            postToView(dialog?.findViewById<RelativeLayout>(ViewIds.errDialogRootView))
            dialog?.show()
        } catch (exc: Exception) {

        }
    }

    /**
     * Fixed title and message; the button is always filled with strBtnText and wired to
     * onRetryListener.
     */
    fun showError(strBtnText : String,onRetryListener : View.OnClickListener,cancelable : kotlin.Boolean) {
        dialog?.findViewById<TextView>(ViewIds.errDialogTitle)?.setText("Oops!")
        dialog?.findViewById<TextView>(ViewIds.errDialogMessage)?.setText("Some error occurred")
        dialog?.findViewById<Button>(ViewIds.errDialogBottomButton)?.setText(strBtnText)
        dialog?.findViewById<Button>(ViewIds.errDialogBottomButton)?.setOnClickListener(onRetryListener)

        dialog?.setCancelable(cancelable);
        try {
            postToView(dialog?.findViewById<RelativeLayout>(ViewIds.errDialogRootView))
            dialog?.show();
        } catch (exc: Exception) {

        }
    }

    /**
     * A null msg hides the message view and a null listener hides the button; nothing here sets
     * them back to VISIBLE, so a reused dialog keeps them hidden. E.g. showError("Failed", null,
     * listener = l) gives no message, a "Retry" button and a cancelable dialog.
     */
    fun showError(title : String,msg : String?,strBtnText : String = "Retry",listener : View.OnClickListener?,cancelable : kotlin.Boolean = true) {
        dialog?.findViewById<TextView>(ViewIds.errDialogTitle)?.setText(title)

        msg?.let {
            dialog?.findViewById<TextView>(ViewIds.errDialogMessage)?.setText(msg)
        } ?: kotlin.run { dialog?.findViewById<TextView>(ViewIds.errDialogMessage)?.setVisibility(View.GONE) }


        listener?.let {
            dialog?.findViewById<Button>(ViewIds.errDialogBottomButton)?.setText(strBtnText)
            dialog?.findViewById<Button>(ViewIds.errDialogBottomButton)?.setOnClickListener(listener)
        } ?: kotlin.run { dialog?.findViewById<Button>(ViewIds.errDialogBottomButton)?.setVisibility(View.GONE) }

        dialog?.setCancelable(cancelable);
        try {
            postToView(dialog?.findViewById<RelativeLayout>(ViewIds.errDialogRootView))
            dialog?.show();
        } catch (exc: Exception) {

        }
    }

    /**
     * Only a showing dialog is dismissed and cleared; a created but never-shown one stays in the
     * slot. On a finishing activity dismiss is skipped but the slot is still nulled.
     */
    fun dismissDialog(act: Activity) {
        try {
            dialog?.let {
                if (it.isShowing) {
                    if (!act.isFinishing) {
                        dialog?.dismiss()
                    }
                    dialog = null
                }
            }
        } catch (exc: Exception) {

        }
    }

    //Show company details
    fun showCompanyDetails(dialogFactory: DialogFactory,context : Context,companyName : String,list: List<CompanyAddress>?,addressOnly : kotlin.Boolean = false){
        // The previous dialog reference is overwritten without being dismissed.
        dialog = dialogFactory.createDialog(R.layout.dialog_free_company_details)

        dialog?.findViewById<TextView>(ViewIds.freeCompanyDetailsName)?.setText(companyName)
        // Starts the container empty so only the rows built below appear.
        dialog?.findViewById<LinearLayout>(ViewIds.freeCompanyDetailsAddrRoot)?.removeAllViews()
        val inflater = LayoutInflater.from(context)
        // A null list leaves the dialog with just the company name.
        list?.forEachIndexed { index, companyAddress ->
            val addressView = inflater.inflate(R.layout.single_company_details_adresses_view, null)
            Log.v("SOIErr","${companyAddress.phnNumbers}   ${companyAddress.siteLinks}  ${companyAddress.emails}")

            var newInfoAvailable = false

            // A field counts only when non-null and not made of spaces alone; e.g. "  " becomes ""
            // after the replace and is skipped, while a tab or newline would still count.
            if (companyAddress.address != null && !TextUtils.isEmpty(companyAddress.address) && !companyAddress.address!!.replace(" ", "").isEmpty()) {
                addressView.findViewById<LinearLayout>(ViewIds.singleCompanyAddressAddrRoot)?.visibility = View.VISIBLE
                addressView.findViewById<TextView>(ViewIds.singleCompanyAddressAddrTxt)?.text = companyAddress.address

                // Tapping the address text opens a map search for it through AddressClickListener.
                addressView.findViewById<TextView>(ViewIds.singleCompanyAddressAddrTxt)?.setOnClickListener(AddressClickListener(companyAddress,index,this,list,inflater,context,addressOnly))

                newInfoAvailable = true
            }

            // When addressOnly is true, mobile, phone, site and email are hidden and only the address
            // can appear. addressOnly is also passed on to the address click listener.
            if (companyAddress.mobNumbers != null && !TextUtils.isEmpty(companyAddress.mobNumbers) && !companyAddress.mobNumbers!!.replace(" ", "").isEmpty() && !addressOnly) {
                addressView.findViewById<LinearLayout>(ViewIds.singleCompanyAddressMobRoot)?.visibility = View.VISIBLE
                addressView.findViewById<TextView>(ViewIds.singleCompanyAddressMobTxt)?.text = companyAddress.mobNumbers

                newInfoAvailable = true
            }
            if (companyAddress.phnNumbers != null && !TextUtils.isEmpty(companyAddress.phnNumbers) && !companyAddress.phnNumbers!!.replace(" ", "").isEmpty() && !addressOnly) {
                addressView.findViewById<LinearLayout>(ViewIds.singleCompanyAddressPhnRoot)?.visibility = View.VISIBLE
                addressView.findViewById<TextView>(ViewIds.singleCompanyAddressPhnTxt)?.text = companyAddress.phnNumbers

                newInfoAvailable = true
            }
            if (companyAddress.siteLinks != null && !TextUtils.isEmpty(companyAddress.siteLinks) && !companyAddress.siteLinks!!.replace(" ", "").isEmpty() && !addressOnly) {
                addressView.findViewById<LinearLayout>(ViewIds.singleCompanyAddressSiteRoot)?.visibility = View.VISIBLE
                addressView.findViewById<TextView>(ViewIds.singleCompanyAddressSiteTxt)?.text = companyAddress.siteLinks

                newInfoAvailable = true
            }
            if (companyAddress.emails != null && !TextUtils.isEmpty(companyAddress.emails) && !companyAddress.emails!!.replace(" ", "").isEmpty() && !addressOnly) {
                addressView.findViewById<LinearLayout>(ViewIds.singleCompanyAddressMailRoot)?.visibility = View.VISIBLE
                addressView.findViewById<TextView>(ViewIds.singleCompanyAddressMailTxt)?.text = companyAddress.emails

                newInfoAvailable = true
            }

            // The last entry hides its divider; e.g. with 3 addresses, index 2 hides it and
            // indexes 0 and 1 show it.
            if (index == list.size - 1)
                addressView.findViewById<View>(ViewIds.singleCompanyAddressDivider).visibility = View.GONE
            else
                addressView.findViewById<View>(ViewIds.singleCompanyAddressDivider).visibility = View.VISIBLE
            // Rows with no visible field are not added, e.g. one holding only a phone number when
            // addressOnly is true.
            if(newInfoAvailable)
                dialog?.findViewById<LinearLayout>(ViewIds.freeCompanyDetailsAddrRoot)?.addView(addressView)
        }

        try {
            postToView(dialog?.findViewById<RelativeLayout>(ViewIds.errDialogRootView))
            dialog?.show()
        } catch (exc: Exception) {

        }
    }

    class AddressClickListener(private val address : CompanyAddress,private val index: Int,private val helper: DialogHelper, private val list: List<CompanyAddress>,private val inflater: LayoutInflater, private val context: Context,private val addressOnly : kotlin.Boolean) : View.OnClickListener {
        override fun onClick(view: View?) {
            // The !! holds because the listener is attached only after the address passed the
            // non-blank check in showCompanyDetails. Uri.encode escapes spaces and commas, and
            // geo:0,0 with q= asks for a search by the text rather than a fixed point.
            val uri = "geo:0,0?q=${Uri.encode(address.address!!)}"
            val location = Uri.parse(uri)
            val mapIntent = Intent(Intent.ACTION_VIEW, location)
            // Pinning the package limits the intent to that one maps app; if it is absent,
            // startActivity throws ActivityNotFoundException, caught below, and nothing opens.
            mapIntent.`package` = "com.google.android.apps.maps"
            try {
                context.startActivity(mapIntent)
            } catch (exc: ActivityNotFoundException) {
                Log.v("MyIntents", "emailIntent Exc " + Log.getStackTraceString(exc))
            }

        }

    }
    //Show company details done

    /**
     * The error dialog of a failed list load, or the no-internet one when [online] is false. Back closes it;
     * its Retry dismisses it and runs [retry].
     */
    fun showLoadError(activity: Activity, online: Boolean, retry: Runnable) {
        val onRetry = View.OnClickListener {
            // Dismissing first clears the slot (the dialog is showing when tapped), so retry can
            // build a new dialog.
            dismissDialog(activity)
            retry.run()
        }
        // Must come before the show call, because both show methods only fill the error layout
        // already in dialog.
        createDialog(activity, R.layout.dialog_error)
        if (online) showError("Retry", onRetry, true) else showNoInternetError("Retry", onRetry, true)
    }
}
