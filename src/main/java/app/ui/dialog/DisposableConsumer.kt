/*
 * Adds each subscription received to the owner's composite disposable, so they are disposed
 * together.
 */
package app.ui.dialog

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class DisposableConsumer(
    private val owner: LocationSearchDialog2
) : Consumer<Disposable> {
    override fun accept(it: Disposable?) {
        owner.compositeDisposable.add(it!!)
    }
}
