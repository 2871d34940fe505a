package app.dashboard

import com.androidnetworking.common.ANResponse

/**
 * The result of a successful synchronous request, as read inside [onApiSuccess].
 */
val <T> ANResponse<T>.data: T
    get() = result

/**
 * Runs [block] on the response when the request succeeded. Returns the response, so [onApiError] can follow.
 */
inline fun <T> ANResponse<T>.onApiSuccess(block: ANResponse<T>.() -> Unit): ANResponse<T> {
    if (isSuccess) block()
    return this
}

/**
 * Runs [block] with the response when the request failed; its error is in `error`.
 */
inline fun <T> ANResponse<T>.onApiError(block: (ANResponse<T>) -> Unit): ANResponse<T> {
    if (!isSuccess) block(this)
    return this
}
