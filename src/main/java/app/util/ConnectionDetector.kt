/*
 * Reports whether the device has an active network, querying ConnectivityManager afresh on each
 * read of isOnline. On API 23 and later it asks for the active network's capabilities. Older
 * versions check the type of the active network info instead. Any exception is logged and yields
 * false.
 */
package app.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log

class ConnectionDetector(private val context: Context) {
    private val tag: String = "ConnectionDetector"
    val isOnline: Boolean
        get() {
            try {
                val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

                @Suppress("IfThenToSafeAccess")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val network:Network? = connectivityManager.activeNetwork
                    // With no active network, network is null and this returns null, which the
                    // next line turns into false.
                    val nw:NetworkCapabilities? = connectivityManager.getNetworkCapabilities(network)
                    if(nw == null) return false;
                    // Every branch after the null check returns true, so any network that has
                    // capabilities counts as online, whatever its transport.
                    if(nw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true
                    } else if(nw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true
                    }
                    // Any other transport still counts as connected.
                    return true
                } else {
                    val netInfo = connectivityManager.activeNetworkInfo
                    // On older versions only Wi-Fi and mobile types count, so an active Ethernet
                    // connection reports false; the result depends on the type alone.
                    if (netInfo != null && (netInfo.type == ConnectivityManager.TYPE_WIFI || netInfo.type == ConnectivityManager.TYPE_MOBILE)) {
                        return true
                    }
                }

            } catch (e: Exception) {
                Log.v(tag, "" + e)
            }
            return false
        }
}
