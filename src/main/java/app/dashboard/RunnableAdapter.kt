/*
 * Lets a Kotlin function be passed where a Runnable is expected.
 */
package app.dashboard

class RunnableAdapter(val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
