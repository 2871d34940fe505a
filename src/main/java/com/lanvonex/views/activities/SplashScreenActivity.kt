/*
 * Acts as the launch gate: it hides the system bars, checks connectivity and then observes the
 * login LiveData from SplashActViewModel. A true value starts MainActivity and finishes this
 * screen. A false value shows an API error dialog when online, or a no-connection dialog when
 * offline. The retry paths call back into observeLogin, through the companion retryConnection or
 * its own lambda. The loggedIn flag keeps MainActivity from being started more than once.
 */
package com.lanvonex.views.activities

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import app.injection.ActivityInjection
import app.ui.dialog2.DialogHelper
import app.viewmodel.statusmapalt.SplashBackKeyListener as SplashKeyListener
import app.viewmodel.statusmapalt.SplashRetryClickListener as SplashRetryListener
import app.util.AppSettings
import app.util.ConnectionDetector
import com.google.gson.Gson
import com.lanvonex.R
import com.lanvonex.viewModels.SplashActViewModel
import org.jetbrains.anko.startActivity
import javax.inject.Inject

class SplashScreenActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var viewModel: SplashActViewModel

    @Inject
    lateinit var dialogMsg: DialogHelper

    @Inject
    lateinit var connectionDetector: ConnectionDetector

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var gson: Gson

    /**
     * Set once login succeeds so that a repeated true value does not open MainActivity again.
     */
    private var loggedIn = false
    private val TAG = SplashScreenActivity::class.java.simpleName

    override fun onBackPressed() {
        dialogMsg.dismissDialog(this)
        NavigationHelper.leave(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        ActivityInjection.appComponent.inject(this)

        // Hide the status bar and the navigation bar
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN

        viewModel = ViewModelProviders.of(this, viewModelFactory)[SplashActViewModel::class.java]
        Log.v(TAG, "connect ${connectionDetector.isOnline()}")
        // Offline at launch skips observing altogether; the dialog's Retry is the only way to
        // start the login check.
        if (connectionDetector.isOnline()) {
            observeLogin()
        } else {
            showNoConnectionDialog()
        }
    }

    private fun setLoggedIn(loggedIn: Boolean) {
        this.loggedIn = loggedIn
    }

    override fun onDestroy() {
        // Both dialogs are dismissed before super.onDestroy so none stays tied to the finished
        // activity.
        dialogMsg.dismissPleaseWait(this@SplashScreenActivity)
        dialogMsg.dismissDialog(this)
        super.onDestroy()
    }

    private fun showNoConnectionDialog() {
        Log.v(TAG, "noConnectionDialog")
        dialogMsg.createDialog(this@SplashScreenActivity, R.layout.dialog_error)
        dialogMsg.showNoInternetError(
            "Retry",
            View.OnClickListener {
                retryConnection(this@SplashScreenActivity)
                dialogMsg.dismissDialog(this@SplashScreenActivity)
            },
            false
        )

        dialogMsg.dialog?.apply {
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialogMsg.dismissDialog(this@SplashScreenActivity)
                    this@SplashScreenActivity.finish()
                }
                // Returning true consumes every key, so only Back does anything here, and it
                // closes the app screen.
                true
            }
        }
    }

    private fun observeLogin() {
        Log.v(TAG, "Login Observer Called")
        // Each call adds a new Observer, and a newly added observer receives the current value
        // once the activity is active.
        viewModel.getLoginObservable().observe(this@SplashScreenActivity, Observer {
            Log.v(TAG, "Login It $it")
            // The loggedIn check stops duplicate true values, from one observer or several, from
            // starting MainActivity twice.
            if (it && !loggedIn) {
                setLoggedIn(true)
                this@SplashScreenActivity.startActivity<MainActivity>()
                finish()
            } else if (!it) {
                if (connectionDetector.isOnline()) {
                    apiErrorDialog()
                } else {
                    showNoConnectionDialog()
                }
            }
        })
    }

    private fun apiErrorDialog() {
        Log.v(TAG, "apiErrorDialog")
        dialogMsg.createDialog(this, R.layout.dialog_error)
        dialogMsg.showError("Retry", SplashRetryListener(this), false)
        dialogMsg.dialog?.setOnKeyListener(SplashKeyListener(this))
    }

    companion object {

        /**
         * Lets the listener classes reach the private observeLogin, since a companion object can
         * call private members of its class.
         */
        fun retryConnection(host: SplashScreenActivity) {
            host.observeLogin()
        }
    }

}
