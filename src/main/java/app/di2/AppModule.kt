/*
 * A Dagger module that supplies app-wide singletons: the application Context, a configured Gson,
 * an OkHttp client, a worker thread pool, and helpers built from the Context. It includes
 * DataModule, so any component that installs it also gets the Gson-based data types. The Context
 * provider needs an Application binding from that component, and the last three providers depend
 * on that Context.
 */
package app.di2

import com.google.gson.Gson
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
import okhttp3.OkHttpClient

@Module(includes = [DataModule::class])
class AppModule {

    @Singleton
    @Provides
    fun provideAppContext(application: Application) = application.applicationContext

    /**
     * Dates are written and parsed in the DateFormat.FULL style for both the date and the time, so
     * the JSON must use that exact style.
     */
    @Singleton
    @Provides
    fun provideGson(): Gson = com.google.gson.GsonBuilder()
        .setDateFormat(DateFormat.FULL,DateFormat.FULL).create()

    @Singleton
    @Provides
    fun provideHttpClient(): OkHttpClient {
        // AuthInterceptor sees each request. Connecting times out after 25 s, and reads and
        // writes each after 20 s.
        return OkHttpClient.Builder()
            .connectTimeout(25, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor())
            .build()
    }

    /**
     * All injectors share these five threads; tasks submitted while all five are busy wait in the
     * pool's queue.
     */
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
