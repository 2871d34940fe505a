package app.common.base.util

import com.bumptech.glide.request.RequestOptions

/**
 * Small builders shared by the image adapters.
 */
object TextUtils2 {

    /** A builder that starts with [text], for URLs made of a base and appended parts. */
    fun a(text: String): StringBuilder = StringBuilder(text)

    /** Glide options showing [placeholder] while loading and [error] when the load fails. */
    fun a(placeholder: Int, error: Int): RequestOptions = RequestOptions().placeholder(placeholder).error(error)
}
