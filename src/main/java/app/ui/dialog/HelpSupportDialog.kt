/*
 * Shows a help dialog filled from AppCache: the help message, the mobile number and, when present,
 * an email address. If the help message or the account settings are missing, it closes at once.
 * Its window has no title and a transparent background.
 */
package app.ui.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.crash.ViewIds
import app.data.AppCache
import com.lanvonex.R

class HelpSupportDialog : DialogFragment() {

    private var viewCache: HashMap<*, *>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        if (null != this.viewCache) {
            this.viewCache!!.clear()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_help_support_dialog, container)
        // Runs in onCreateView, before the dialog gets its content view, because window features
        // must be requested before content is set.
        this.dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Removes the default dialog background so that only the inflated layout is drawn.
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both cached values must be present; mobNum below relies on this for its non-null
        // assertion.
        if (AppCache.helpMessage != null && AppCache.accountSetting != null) {
            view.findViewById<TextView>(ViewIds.contactDialogHelpMsg).text = AppCache.helpMessage
            view.findViewById<TextView>(ViewIds.contactDialogMob).text = AppCache.accountSetting!!.mobNum
            // The email row is shown only for a non-empty address; otherwise it keeps the
            // visibility set in the layout.
            if (!AppCache.accountSetting?.mail.isNullOrEmpty()) {
                view.findViewById<TextView>(ViewIds.contactDialogMail).text = AppCache.accountSetting?.mail
                view.findViewById<LinearLayout>(ViewIds.emailView).visibility = View.VISIBLE
            }
        } else
            this.dialog?.dismiss()
    }
}
