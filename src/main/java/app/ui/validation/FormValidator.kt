/*
 * Validates a group of layouts in the given order through one FieldValidator and clears them
 * together. An empty call returns true.
 */
package app.ui.validation

import android.app.Activity
import com.google.android.material.textfield.TextInputLayout
import ui.callback.ValidationCallback

class FormValidator(private var activity: Activity?, private var callback: ValidationCallback?) {

    private var validator: FieldValidator

    init {
        this.validator = FieldValidator(this.activity)
    }

    /**
     * Stops at the first failure, so later fields are not checked and keep any old error; only the
     * first failing field shows its message and asks for focus.
     */
    fun validateFields(vararg inpLayouts: TextInputLayout) : Boolean {
        for (input in inpLayouts) {
            if (!validator.validate(input)) {
                return false
            }
        }
        return true
    }

    fun resetFields(vararg inpLayouts: TextInputLayout) {
        for(input in inpLayouts) {
            validator.resetField(input)
        }
    }
}
