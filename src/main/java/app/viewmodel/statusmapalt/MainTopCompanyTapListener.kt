/*
 * A tap on a top company card starts the company profile screen with that company's id and name as
 * extras.
 */
package app.viewmodel.statusmapalt

import android.view.View
import com.lanvonex.views.activities.CompanyProfileActivity
import com.lanvonex.views.activities.MainActivity
import app.company.views.TopCompanyAdapter
import org.jetbrains.anko.startActivity

class MainTopCompanyTapListener(private val activity: MainActivity, private val adapter: TopCompanyAdapter) :
    TopCompanyAdapter.OnTopCompanyClickListener {
    override fun onItemClick(position: Int, itemView: View) {
        // A position outside the list (NO_POSITION included) gives null, and nothing is opened.
        val item = if (position in 0 until adapter.itemCount) adapter.topCompanies[position] else null
        item?.let {
            // companyId is converted with toInt, so the extra arrives as an Int, and companyName
            // is passed as it stands.
            activity.startActivity<CompanyProfileActivity>("companyId" to it.companyId.toInt(),
            "companyName" to it.companyName)
        }
    }

}
