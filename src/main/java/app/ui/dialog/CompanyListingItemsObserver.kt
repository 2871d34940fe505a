/*
 * Hands each paged company list the LiveData emits to the fragment's adapter and logs its size
 * first; the cast assumes only PagedList values arrive.
 */
package app.ui.dialog

import android.util.Log
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.lanvonex.models.CompanyListingData

class CompanyListingItemsObserver<T>(private val fragment: CompanyListingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        @Suppress("UNCHECKED_CAST")
        val pagedList = t as PagedList<CompanyListingData>
        Log.v("CompanyList", "Observer it " + pagedList.size)
        fragment.adapter.submitList(pagedList)
    }
}
