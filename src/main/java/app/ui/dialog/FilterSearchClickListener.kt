/*
 * Closes the fragment's filter dialog if one exists, then runs the company search.
 */
package app.ui.dialog

import android.view.View

class FilterSearchClickListener(private val fragment: CompanyListingFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        this.fragment.filterDialog?.dismiss()
        this.fragment.searchCompanies()
    }
}
