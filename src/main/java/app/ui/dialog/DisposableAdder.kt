/*
 * Adds each value it receives, cast to Disposable, to the dialog's composite disposable.
 */
package app.ui.dialog

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class DisposableAdder<T>(private val fragment: LocationSearchDialog) : Consumer<T> {

    override fun accept(t: T) {
        fragment.compositeDisposable.add(t as Disposable)
    }
}
