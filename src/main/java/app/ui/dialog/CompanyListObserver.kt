/*
 * Passes each new paged list of search results to the search dialog's adapter, cast to
 * CompanySearch items, and logs its size; the element type is not checked at runtime.
 */
package app.ui.dialog

import android.util.Log
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.lanvonex.models.CompanySearch

class CompanyListObserver<T> internal constructor(private val listFragment: CompanySearchDialog) : Observer<PagedList<T>> {

    override fun onChanged(it: PagedList<T>) {
        Log.v("CompanyList", "Observer it " + it.size)
        listFragment.companySearchAdapter.submitList(it as PagedList<CompanySearch>)
    }
}
