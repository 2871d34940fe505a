/*
 * Stores each emitted search term in the dialog and reapplies the search.
 */
package app.ui.dialog

import io.reactivex.functions.Consumer

class SearchTermConsumer<T>(private val owner: CompanySearchDialog) : Consumer<String> {
    override fun accept(string: String?) {
        owner.searchText = string
        owner.applySearchText()
    }
}
