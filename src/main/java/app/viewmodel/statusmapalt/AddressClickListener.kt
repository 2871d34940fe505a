/*
 * Turns a tap on a company address into a map search: launchMap wraps the address text in a geo
 * query intent pinned to the Google Maps app and starts it.
 */
package app.viewmodel.statusmapalt

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import com.lanvonex.models.CompanyAddress
import com.lanvonex.views.activities.CompanyProfileActivity

class AddressClickListener(
    private val address: CompanyAddress,
    position: Int,
    private val context: CompanyProfileActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        launchMap(address.address!!)
    }

    /*
 * This method is used to launch the map screen to show the location on map
 * */
    private fun launchMap(address: String) {

        // Coordinates 0,0 plus a q query make the map search for the encoded address text.
        val gmmIntentUri = Uri.parse("geo:0,0?q=${Uri.encode(address)}")

        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setPackage("com.google.android.apps.maps")
        // If Google Maps is absent, the pinned intent finds no activity and the failure is only
        // logged.
        try {
            context.startActivity(mapIntent)
        } catch (actNotFExc: ActivityNotFoundException) {
            Log.v("MyIntents", "emailIntent Exc ${Log.getStackTraceString(actNotFExc)}")
        }
    }

}
