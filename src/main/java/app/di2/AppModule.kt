package app.di2

import a.f.b.Gson
import android.app.Application
import android.content.Context
import app.dashboard.AuthInterceptor
import app.ui.dialog2.DialogHelper
import app.util.AppSettings
import app.util.ConnectionDetector
import dagger.Module
import dagger.Provides
import java.text.DateFormat
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import p.OkHttpClient

/**
 * Installing this module also brings in every DataModule binding.
 */
@Module(includes = [DataModule::class])
class AppModule {

    @Singleton
    @Provides
    fun provideAppContext(application: Application) = application.applicationContext

    @Singleton
    @Provides
    fun provideGson(): Gson = a.f.b.GsonBuilder()
        .setDateFormat(DateFormat.FULL,DateFormat.FULL).create()

    @Singleton
    @Provides
    fun provideHttpClient(): OkHttpClient {
        // Interceptors run in the order added, so a.c.f.a_2() sees each request before
        // AuthInterceptor. Connecting times out after 25 s, and reads and writes each after 20 s.
        return OkHttpClient.Builder()
            .addInterceptor(a.c.f.a_2())
            .connectTimeout(25, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor())
            .build()
    }

    @Singleton
    @Provides
    fun provideExecutor(): Executor = Executors.newFixedThreadPool(5)

    @Singleton
    @Provides
    fun provideLocalStorage(context: Context): DialogHelper = DialogHelper(context)

    @Singleton
    @Provides
    fun provideConnectionDetector(context: Context): ConnectionDetector = ConnectionDetector(context)

    @Singleton
    @Provides
    fun provideAppSettings(context: Context): AppSettings = AppSettings(context)

}
