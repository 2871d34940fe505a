/*
 * Forwards the retry callback to the fragment's viewModel.retry() call.
 */
package app.ui.dialog

class RetryAction(private val fragment: CompanyListingFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.retry()
    }
}
