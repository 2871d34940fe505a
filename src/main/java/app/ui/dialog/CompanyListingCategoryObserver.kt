/*
 * Stores each non-null category list the LiveData emits on the fragment; a null emission keeps the
 * previous list.
 */
package app.ui.dialog

import androidx.lifecycle.Observer
import com.lanvonex.models.Category

class CompanyListingCategoryObserver<T>(private val fragment: CompanyListingFragment) : Observer<T> {

    override fun onChanged(t: T) {
        @Suppress("UNCHECKED_CAST")
        val list = t as List<Category>?
        if (list != null) fragment.categories = list
    }
}
