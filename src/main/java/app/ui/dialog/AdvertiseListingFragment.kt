/*
 * Shows the advertising info screen. The fragment is injected before attach, then its layout is
 * inflated. After that it fills a tariff-plan section from the app-wide cache and wires a contact
 * button that opens the contact dialog through OpenContactUsListener. The tariff section is shown
 * or hidden each time the view is created, so it always reflects the cached value at that moment.
 */
package app.ui.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.data.AppCache
import app.injection.ActivityInjection
import app.injection.Injectable
import app.di.DaggerAppComponent
import app.util.setHtmlText
import com.lanvonex.R

class AdvertiseListingFragment : androidx.fragment.app.Fragment(), Injectable {

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so injected members are set before any later
        // lifecycle callback of this fragment.
        with(ActivityInjection.appComponent as DaggerAppComponent){ injectAdvertiseListingFragment(this@AdvertiseListingFragment) }
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_advertise_listing,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A null or empty cached plan hides the whole tariff section. Otherwise its HTML is
        // rendered and the section is made visible again in case it was hidden earlier.
        AppCache.tariffPlan.let{
            if(it.isNullOrEmpty())
                view.findViewById<LinearLayout>(R.id.viewTariffPlan).visibility = View.GONE
            else{
                view.findViewById<TextView>(R.id.txtTariffPlan).setHtmlText(AppCache.tariffPlan ?: "")
                view.findViewById<LinearLayout>(R.id.viewTariffPlan).visibility = View.VISIBLE
            }
        }
        view.findViewById<TextView>(R.id.contactUsSmallMessage1).setHtmlText("For advertisement at various locations in <a href=\"http://publisher.example/\">GRANITE GUIDE</a> App.")
        // LinkMovementMethod makes the anchor in the HTML text respond to taps; without it the
        // link is drawn but does nothing.
        view.findViewById<TextView>(R.id.contactUsSmallMessage1).movementMethod = LinkMovementMethod.getInstance()
        view.findViewById<Button>(R.id.contactUsSmallBottomButton).setOnClickListener(OpenContactUsListener(this))
    }
}
