/*
 * Provides the converter, the two repositories and the request mapper as singletons, each built
 * around the single Gson that AppModule provides. AppModule includes this module.
 */
package app.di2

import com.google.gson.Gson
import app.dashboard.ApiRepository
import app.dashboard.FairListingRepository
import app.dashboard.JsonConverter
import app.dashboard.RequestMapper
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DataModule {

    @Singleton
    @Provides
    fun provideJsonConverter(gson: Gson) = JsonConverter(gson)

    @Singleton
    @Provides
    fun provideGsonParser(gson: Gson) = ApiRepository(gson)

    @Singleton
    @Provides
    fun provideResponseParser(gson: Gson) = FairListingRepository(gson)

    @Singleton
    @Provides
    fun provideRequestMapper(gson: Gson) = RequestMapper(gson)

}
