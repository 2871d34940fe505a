/*
 * Checks one TextInputLayout's text against a rule chosen by the view id of its EditText, shows or
 * clears the layout's error, and returns whether the text passed. validate stores the layout and
 * resets valid to false. Every branch then calls showError or clearError, which set valid and
 * update the layout, and valid is read after the when. Mobile, email and url format checks go to a
 * Validator built from the activity in either constructor. An id with no branch leaves valid
 * false, so validate returns false for any field it does not know.
 */
package app.ui.validation

import android.app.Activity
import com.google.android.material.textfield.TextInputLayout
import com.lanvonex.R
import ui.callback.ValidationCallback

class FieldValidator {
    /**
     * Set by validate before showError or clearError runs; both helpers are private and reach it
     * only through validate.
     */
    private lateinit var inpLayout: TextInputLayout
    /**
     * Result of the latest validate call, written only by the reset in validate and by showError
     * and clearError.
     */
    private var valid: Boolean = false
    private var activity: Activity? = null
    private var callback: ValidationCallback? = null

    /**
     * Does the format checks for mobile, email and url fields; receives the untrimmed text.
     */
    private lateinit var validator: Validator

    constructor(activity: Activity?) {
        this.activity = activity
        this.validator = Validator(activity)
    }

    constructor(activity: Activity?, callback: ValidationCallback?) {
        this.activity = activity
        this.callback = callback
        this.validator = Validator(activity)
    }

    /**
     * Marks the current field as failed and shows the message under it.
     */
    private fun showError(errorMsg: String) {
        valid = false
        this.inpLayout.isErrorEnabled = true
        this.inpLayout.error = errorMsg
        // Tells the parent the layout wants focus, so a scrolling parent can bring the failing
        // field into view.
        inpLayout.parent.requestChildFocus(inpLayout, inpLayout)
    }

    /**
     * Marks the current field as passed and removes any earlier message.
     */
    private fun clearError() {
        valid = true
        this.inpLayout.isErrorEnabled = false
        this.inpLayout.error = null
    }

    fun validate(inputLayout: TextInputLayout) :  Boolean {
        valid = false
        this.inpLayout = inputLayout

        // Throws if the layout has no EditText child, because a rule cannot be chosen without its
        // id.
        val editText = this.inpLayout.editText!!
        val value = editText.text.toString()

        // The rule depends on the EditText's id, not on the layout's id.
        when (editText.id) {
            R.id.enquiryMainNameEdit -> {
                // Trimming makes whitespace-only text count as empty, so "   " fails here.
                if (value.trim().isEmpty()) {
                    showError("Please enter name")
                } else {
                    clearError()
                }
            }

            R.id.enquiryMainBusinessEdit -> {
                if (value.trim().isEmpty()) {
                    showError("Please enter business name")
                } else {
                    clearError()
                }
            }

            R.id.enquiryMainIndustryEdit -> {
                if (value.trim().isEmpty()) {
                    showError("Please enter industry name")
                } else {
                    clearError()
                }
            }

            // Checks run in order and the first match sets the message, so "+911234567890" gets
            // the country-code message instead of the generic one.
            R.id.enquiryMainMobEdit, R.id.freeListingMobEdit -> {
                when {
                    value.trim().isEmpty() -> showError("Please enter 10-digit mobile number")
                    value.contains("+") -> showError("Please enter mobile number without country code")
                    !validator.validateMobile(value) -> showError("Please enter 10-digit valid mobile number")
                    else -> clearError()
                }
            }
            R.id.enquiryMainEmailEdit -> {
                when {
                    value.trim().isEmpty() -> showError("Please enter email")
                    // Only non-blank text reaches the format check.
                    !validator.validateEmail(value) -> showError("Plese enter valid email")
                    else -> clearError()
                }
            }
            R.id.freeListingCompanyNameEdit -> {
                if (value.trim().isEmpty()) {
                    showError("Please enter company name")
                } else {
                    clearError()
                }
            }
            R.id.freeListingAddressEdit -> {
                if (value.trim().isEmpty()) {
                    showError("Please enter address")
                } else {
                    clearError()
                }
            }
            R.id.freeListingCityEdit -> {
                if (value.trim().isEmpty()) {
                    showError("Please enter city")
                } else {
                    clearError()
                }
            }
            R.id.freeListingStatEdit -> {
                if (value.trim().isEmpty()) {
                    showError("Please enter state")
                } else {
                    clearError()
                }
            }
            R.id.freeListingCountryEdit -> {
                if (value.trim().isEmpty()) {
                    showError("Please enter country")
                } else {
                    clearError()
                }
            }
            R.id.freeListingPinEdit -> {
                // The untrimmed text must be exactly 6 digits.
                if (value.trim().isEmpty() || value.length != 6 || !value.all { it.isDigit() }) {
                    showError("Please enter 6-digit pin code")
                } else {
                    clearError()
                }
            }
            // This field is optional: blank text passes and clears any error, and only non-blank
            // text is checked as a mobile number.
            R.id.freeListingPhnEdit -> {
                if (value.trim().isNotEmpty()) {
                    when {
                        !validator.validateMobile(value) -> showError(
                            "Please enter valid 10-digit telephone number"
                        )
                        else -> clearError()
                    }
                } else {
                    clearError()
                }
            }
            // Optional like the telephone field, so blank text passes.
            R.id.freeListingEmailEdit -> {
                if (value.trim().isNotEmpty()) {
                    when {
                        !validator.validateEmail(value) -> showError("Plese enter valid email")
                        else -> clearError()
                    }
                } else {
                    clearError()
                }
            }
            // Optional; non-blank text must pass validateUrl.
            R.id.freeListingSiteEdit -> {
                if (value.trim().isNotEmpty()) {
                    if (!validator.validateUrl(value)) {
                        showError("Please enter valid url")
                    } else {
                        clearError()
                    }
                } else {
                    clearError()
                }
            }
        }

        // Holds whatever the last showError or clearError call set.
        return valid
    }

    /**
     * Clears the text and error of any layout without changing valid or the stored layout.
     */
    fun resetField(inputLayout: TextInputLayout) {
        inputLayout.editText?.setText("")
        inputLayout.isErrorEnabled = false
        inputLayout.error = null
    }
}
