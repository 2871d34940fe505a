package app.ui.validation

import android.app.Activity
import android.util.Patterns

/**
 * The format checks behind FieldValidator: a 10-digit number, an email address and a web URL.
 * Each takes the field text as typed.
 */
class Validator(activity: Activity?) {

    fun validateMobile(value: String): Boolean = value.matches(Regex("[0-9]{10}"))

    fun validateEmail(value: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(value).matches()

    fun validateUrl(value: String): Boolean = Patterns.WEB_URL.matcher(value).matches()
}
