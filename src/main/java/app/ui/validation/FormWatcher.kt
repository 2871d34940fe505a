/*
 * Re-runs field validation each time the text changes. A LayoutTextWatcher that is registered on a
 * field checks its layout through the shared FieldValidator after every edit.
 */
package app.ui.validation

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import ui.callback.ValidationCallback

class FormWatcher(private var activity: Activity?, private var callback: ValidationCallback?) {

    private var validator: FieldValidator = FieldValidator(this.activity)

    /**
     * Inner class, so it can reach the outer validator.
     */
    inner class LayoutTextWatcher(private val inputLayout: TextInputLayout) : TextWatcher {

        override fun afterTextChanged(s: Editable?) {
            // The result is not used; the only effect is the error shown or cleared on the layout.
            validator.validate(inputLayout)
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
}
