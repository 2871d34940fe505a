package com.lanvonex

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.provider.Settings
import app.crash.CrashHandler
import app.injection.ActivityInjection
import app.injection.ActivityLifecycleHandler
import app.di.DaggerAppComponent
import app.di2.AppModule
import app.di2.DataModule
import com.crashlytics.android.Crashlytics
import common.network.FBManagers
import common.network.GlobalConfig
import common.network.GoogleConfig
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import http.HttpCache
import http.HttpClient
import io.fabric.sdk.android.Fabric
import java.io.File
import java.util.Locale
import javax.inject.Inject

class MyApp : Application(), HasActivityInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var okHttpClient: HttpClient

    companion object {
        /**
         * Stays empty until onCreate has run.
         */
        private var deviceId: String = ""
        fun getDeviceId() = deviceId
    }

    @SuppressLint("HardwareIds")
    override fun onCreate() {
        super.onCreate()
        // Forces English as the process default locale, whatever the device language.
        Locale.setDefault(Locale("en"))

        deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        val appComponent = DaggerAppComponent.builder()
            .appModule(AppModule())
            .dataModule(DataModule())
            .application(this)
            .build()

        // Must be assigned before inject, which fills okHttpClient for use further down.
        ActivityInjection.appComponent = appComponent
        ActivityInjection.appComponent.inject(this@MyApp)
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler())
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(applicationContext))

        Fabric.with(this, Crashlytics())

        val context = applicationContext
        var httpCli = okHttpClient
        // Give the client a 10 MB response cache if it has none yet
        if (httpCli.cache == null) {
            // Builds a new client from the injected one. The injected okHttpClient field keeps the
            // client without a cache. Only GlobalConfig gets the cached copy.
            val builder = HttpClient.Builder(httpCli)
            val cacheDirectory = context.applicationContext.cacheDir
            val responseCacheDirectory = File(cacheDirectory, "cache_an")
            // 10 * 1024 * 1024 = 10,485,760 bytes.
            val cache = HttpCache(responseCacheDirectory, (10 * 1024 * 1024).toLong())
            builder.cache = cache
            builder.internalCache = null
            httpCli = HttpClient(builder)
        }

        // Assigned before the Google and Facebook setup calls below.
        GlobalConfig.httpClient = httpCli
        GoogleConfig.initGoogleTokenRequest()
        FBManagers.initFb()
    }

    override fun activityInjector(): DispatchingAndroidInjector<Activity> = dispatchingAndroidInjector
}
