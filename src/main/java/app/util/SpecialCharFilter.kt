/*
 * An input filter that rejects a whole inserted chunk if any character in it is a surrogate (half
 * of a supplementary character such as most emoji) or of type OTHER_SYMBOL.
 */
package app.util

import android.text.InputFilter
import android.text.Spanned

object SpecialCharFilter : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned?,
                        dstart: Int, dend: Int): CharSequence? {
        for (index in start until end) {
            val type = Character.getType(source[index])
            if (type == Character.SURROGATE.toInt() || type == Character.OTHER_SYMBOL.toInt()) {
                // Returning "" drops the entire inserted range, so a paste with one emoji loses
                // all its text; returning null keeps the input unchanged.
                return ""
            }
        }
        return null
    }
}
