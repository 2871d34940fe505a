/*
 * Opens ContactUsDialog from the advertise screen's button. It does nothing when the fragment has
 * no activity or the activity is finishing, so the dialog is only shown on a live activity.
 */
package app.ui.dialog

import android.view.View

class OpenContactUsListener (private val fragment : AdvertiseListingFragment) : View.OnClickListener{
    override fun onClick(v: View?) {
        with(fragment.activity){
            when(this){
                null -> {}
                else -> {
                    if(!isFinishing) {
                        with(ContactUsDialog()) {
                            show(fragment.activity!!.supportFragmentManager, "Contact Us")
                        }
                    }
                }
            }
        }
    }
}
