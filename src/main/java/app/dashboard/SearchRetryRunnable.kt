/*
 * Wraps a () -> Unit so it can be given to an Executor; each run calls it once.
 */
package app.dashboard

class SearchRetryRunnable(private val action: () -> Unit): Runnable {
    override fun run() {
        action()
    }
}
