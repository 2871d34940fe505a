/*
 * Launches other apps from a Context through implicit intents: a web page viewer, the phone dialer
 * or an email composer. Each method builds an intent, checks that some installed activity can
 * resolve it, and starts it wrapped in a chooser. When nothing resolves, nothing starts and the
 * caller gets no signal. An ActivityNotFoundException is logged rather than thrown. The methods
 * share no state, so they can be called in any order.
 */
package app.data

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

object IntentLauncher {

    /** Open browser with the packaged Uri  */
    fun openBrowser(context: Context, url: String) {
        var webPage = url
        if (!webPage.startsWith("http://") && !webPage.startsWith("https://")){
                webPage = "http://" + webPage
        }
        Log.v("MyIntents", "browserIntent browser " + webPage);
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW)
            browserIntent.data = Uri.parse(webPage)
            // A null result means no app can view the Uri; the method then returns quietly with
            // nothing started.
            if (browserIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(Intent.createChooser(browserIntent, "Browse via"))
            }
        } catch (e: ActivityNotFoundException) {
            Log.v("MyIntents", "browserIntent Exc " + Log.getStackTraceString(e))
        }
    }

    fun dialNumber(context: Context, dialNumber: String) {
        Log.v("MyIntents", "dialIntent Call " + dialNumber)
        try {
            val dialIntent = Intent(Intent.ACTION_DIAL)
            // The resolve check runs on the bare ACTION_DIAL intent, before the tel: data is
            // attached on the next line.
            if (dialIntent.resolveActivity(context.packageManager) != null) {
                // The number goes into the Uri as given, with no encoding, and the dialer opens
                // with it pre-filled rather than placing the call.
                dialIntent.data = Uri.parse("""tel:${dialNumber}""")
                context.startActivity(Intent.createChooser(dialIntent, "Dial via"))
            }
        } catch (e: ActivityNotFoundException) {
            Log.v("MyIntents", "dialIntent Exc " + Log.getStackTraceString(e))
        }
    }

    fun sendEmail(context: Context, email: String, subject: String, message: String){
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a bare "mailto:" limits the choice to email apps, and the recipient
        // travels in EXTRA_EMAIL as a one-element array.
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        // An empty subject or message is left out, so the email app shows its own empty field.
        if(subject.length > 0) {
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if(message.length > 0) {
            emailIntent.putExtra(Intent.EXTRA_TEXT, message)
        }

        Log.v("MyIntents", "emailIntent browser " + email);
        try {
            if (emailIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(Intent.createChooser(emailIntent, "Send via"))
            }
        } catch (e: ActivityNotFoundException) {
            Log.v("MyIntents", "emailIntent Exc " + Log.getStackTraceString(e))
        }


    }


}
