/*
 * Sets up app-wide services when the process starts. It builds the Dagger component, injects this
 * Application and registers lifecycle and crash handlers. It then starts Crashlytics and gives the
 * networking library an OkHttp client with a disk cache. The order of steps in onCreate matters,
 * because the injected fields are empty until inject runs.
 */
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
import com.androidnetworking.internal.InternalNetworking
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import io.fabric.sdk.android.Fabric
import java.io.File
import java.util.Locale
import javax.inject.Inject
import okhttp3.Cache
import okhttp3.OkHttpClient

open class MyApp : Application(), HasActivityInjector {
    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    @Inject
    lateinit var okHttpClient: OkHttpClient

    companion object {
        /**
         * Keeps its initial value until onCreate stores the ANDROID_ID, so callers that run
         * earlier get that initial value.
         */
        private var deviceId: String = ""
        fun getDeviceId() = deviceId
    }

    @SuppressLint("HardwareIds")
    override fun onCreate() {
        super.onCreate()
        // Sets the JVM default locale that locale-sensitive formatting in this process uses.
        Locale.setDefault(Locale("en"))

        MyApp.deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

        val appComponent = DaggerAppComponent.builder()
            .appModule(AppModule())
            .dataModule(DataModule())
            .application(this)
            .build()

        ActivityInjection.appComponent = appComponent
        // Fills the @Inject fields. This must run before okHttpClient is read below, or the
        // lateinit access would throw.
        ActivityInjection.appComponent.inject(this@MyApp)
        registerActivityLifecycleCallbacks(ActivityLifecycleHandler())
        // Replaces the process-wide default handler used for uncaught exceptions on threads
        // without their own handler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(applicationContext))

        Fabric.with(this, Crashlytics())

        val context = applicationContext
        var httpCli = okHttpClient
        // Give the client a 10 MB response cache if it has none yet
        if (httpCli.cache() == null) {
            // Builds a new client from the injected one. The injected okHttpClient field keeps the
            // client without a cache. Only InternalNetworking gets the cached copy.
            val cacheDirectory = context.applicationContext.cacheDir
            // A subfolder of the app's cache directory, which the system may clear.
            val responseCacheDirectory = File(cacheDirectory, "cache_an")
            // 10 * 1024 * 1024 = 10,485,760 bytes; the product fits in an Int before it is widened
            // to Long.
            val cache = Cache(responseCacheDirectory, (10 * 1024 * 1024).toLong())
            httpCli = httpCli.newBuilder().cache(cache).build()
        }

        // Every request of the networking library goes through this client.
        InternalNetworking.setClient(httpCli)
    }

    /**
     * dagger.android asks for this dispatcher to find the injector for each activity.
     */
    override fun activityInjector(): DispatchingAndroidInjector<Activity> = dispatchingAndroidInjector
}
