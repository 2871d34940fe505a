package app.ui.dialog

import android.view.View

/**
 * SubmitClickListener:
 *  Listener to handle free listing submit button on click event
 *  This Listener contains on click function whose body is executed
 *  when the free listing submit button is pressed. It validates
 *  the input fields of the free listing form and submits the
 *  listing when they are valid.
 */
class SubmitClickListener(private val fragment: FreeListingFragment, private val view: View) : View.OnClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param vw The view that was clicked.
     */
    override fun onClick(vw: View?) {

        // validate input fields
        val inputLayouts = fragment.reqInputLayouts.toTypedArray()
        // Every layout in fragment.inputLayouts is validated, spread as varargs.
        val isValid = fragment.formValidator.validateFields(*inputLayouts)

        // check if all input fields are valid
        if (isValid)
            // Submits only when all fields pass. It passes the view given at construction, not the
            // clicked one.
            fragment.submitListing(view)
    }

}
