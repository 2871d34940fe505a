package app.viewmodel.statusmapalt

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.lanvonex.views.activities.FairActivity

/**
 * To get open google maps from address clicked
 */
class FairAddressClickListener(private val context: FairActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both fairDetail and the organiser address must be non-null, or this throws.
        val address = context.fairDetail?.organiserAddress!! // get address from fair detail
        launchMap(address)
    }

    /*
   * This method is used to launch the map screen to show the location on map
   * */
    private fun launchMap(address: String) {

        // "geo:0,0?q=" asks the map app to search the address text.
        val gmmIntentUri = Uri.parse("geo:0,0?q=${Uri.encode(address)}")

        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Only Google Maps may handle this; if it is absent the exception is caught and logged.
        mapIntent.setPackage("com.google.android.apps.maps")
        try {
            context.startActivity(mapIntent)
        } catch (actNotFExc: ActivityNotFoundException) {
            Log.v("MyIntents", "emailIntent Exc ${Log.getStackTraceString(actNotFExc)}")
        }
    }
}
