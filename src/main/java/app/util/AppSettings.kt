/*
 * Opens the private "APP_SETTINGS" preferences file; both properties hold SharedPreferences from
 * separate calls.
 */
package app.util

import android.content.Context

class AppSettings(context: Context) {
    val PREF_SETTINGS_NAME = "APP_SETTINGS"

    val sharedPref = context.getSharedPreferences(PREF_SETTINGS_NAME, Context.MODE_PRIVATE)
    val editor = context.getSharedPreferences(PREF_SETTINGS_NAME, Context.MODE_PRIVATE)

}
