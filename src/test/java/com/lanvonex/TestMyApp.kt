package com.lanvonex

import android.provider.Settings

/** Robolectric runs tests with this subclass of the manifest's application: it gives the device the id a phone always has. */
class TestMyApp : MyApp() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        super.onCreate()
    }
}
