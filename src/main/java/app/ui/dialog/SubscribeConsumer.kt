/*
 * Adds each new subscription's Disposable to the dialog's composite so all of them can be disposed
 * together.
 */
package app.ui.dialog

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SubscribeConsumer<T>(private val owner: CompanySearchDialog) : Consumer<Disposable> {
    override fun accept(d: Disposable) {
        owner.compositeDisposable.add(d)
    }
}
