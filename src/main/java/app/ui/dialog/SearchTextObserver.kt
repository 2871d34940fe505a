/*
 * Forwards each emitted value, cast to String, to the dialog's search-text handler.
 */
package app.ui.dialog

import io.reactivex.functions.Consumer

class SearchTextObserver<T>(private val fragment: LocationSearchDialog) : Consumer<T> {

    override fun accept(t: T) {
        LocationSearchDialog.onSearchTextChanged(fragment, t as String)
    }
}
