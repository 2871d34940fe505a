/*
 * Handles taps on company listing rows by reading the tapped item from the fragment's adapter
 * list, then opening either the company profile screen or an address dialog.
 */
package app.ui.dialog

import app.company.views.CompanyListingAdapter
import app.ui.dialog2.DialogFactory
import com.lanvonex.models.CompanyAddress
import com.lanvonex.models.CompanyListingData
import com.lanvonex.views.activities.CompanyProfileActivity
import org.jetbrains.anko.startActivity

/**
 * Implements CompanyListingAdapter.OnCompanyItemClickListener for the CompanyListingFragment it holds.
 */
class CompanyListingItemClickListener(private val fragment : CompanyListingFragment) : CompanyListingAdapter.OnCompanyItemClickListener {

    /**
     * A paid listing (advertisement type 2) opens its profile; any other shows its addresses, the
     * main address first.
     */
    override fun onCompanyItemClicked(position: Int) {
        val list = fragment.adapter.currentList
        // A null list, an out-of-range position or a null item returns with no action.
        val item = (if (list != null && position >= 0 && position < list.size) list[position] else null) ?: return
        if (item.companyAdvertisementType.toInt() == 2) {
            fragment.mActivity.startActivity<CompanyProfileActivity>(
                    "companyId" to item.companyId,
                    "companyName" to item.companyName)
        } else {
            // When no main address is set, the first row uses an empty string; its second field
            // stays null.
            val addresses = mutableListOf(CompanyAddress(item.companyMainAddress ?: "",
                    null, item.companyContactNumber, item.websiteUrl, item.companyEmail))
            try {
                // Extra addresses are parsed from the item's companyAddress; if parsing throws or
                // gives null, the dialog lists only the first row.
                CompanyListingData.getCompaniesFromBaseResponse(item.companyAddress, fragment.gson)
                        ?.let { addresses.addAll(it) }
            } catch (e: Exception) {}
            fragment.dialogMsg.showCompanyDetails(DialogFactory(fragment.mActivity),
                    fragment.mActivity, item.companyName, addresses)
        }
    }
}
