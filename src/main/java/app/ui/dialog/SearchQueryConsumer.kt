/*
 * Passes each emitted search string, trimmed, to the owner's location filter.
 */
package app.ui.dialog

import io.reactivex.functions.Consumer

class SearchQueryConsumer(private val owner: LocationSearchDialog2): Consumer<String> {
    override fun accept(it: String?) {
        owner.filterLocations(it!!.trim())
    }
}
