package app.viewmodel.statusmapalt

import android.app.Activity
import app.ui.dialog2.DialogHelper
import com.lanvonex.views.activities.CompanyProfileActivity
import com.lanvonex.views.activities.FairActivity
import com.lanvonex.views.activities.SplashScreenActivity

/*
 * The listeners here reach each screen's DialogHelper, and close its dialog, through these.
 */

fun SplashScreenActivity.getDialogMessage(): DialogHelper = dialogMsg

fun FairActivity.getDialogMessage(): DialogHelper = dialogMsg

fun CompanyProfileActivity.getDialogMessage(): DialogHelper = dialogMessage

/** Dismisses the dialog currently shown for [act]. */
fun DialogHelper.removeDialog(act: Activity) = dismissDialog(act)
