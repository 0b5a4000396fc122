/*
 * Tells Hilt how to build the app-wide singletons: the IO dispatcher and scope, the device,
 * network and screensaver-config managers, a Retrofit client for BoxControlApi over OkHttp, and
 * the three use cases. Data flows from BoxControlApi through ScreensaverRepository into
 * FetchBoxControlConfigUseCase, which BuildPlaylistUseCase calls. HWManager and
 * ScreensaverConfigManager are handed to several use cases, so they all read and write the same
 * stored config. Every binding is @Singleton, so each is built once per application component.
 */
package tv.solridor.player.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import tv.solridor.player.data.local.HWManager
import tv.solridor.player.data.local.NetworkManager
import tv.solridor.player.data.local.ScreensaverConfigManager
import tv.solridor.player.data.remote.api.BoxControlApi
import tv.solridor.player.data.repository.ScreensaverRepository
import tv.solridor.player.domain.BuildPlaylistUseCase
import tv.solridor.player.domain.FetchBoxControlConfigUseCase
import tv.solridor.player.domain.FillPublicaUrlUseCase

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * SupervisorJob lets one failed child coroutine fail alone instead of cancelling the scope and
     * its siblings; nothing here cancels the scope, so it lives as long as the component.
     */
    @Provides
    @Singleton
    fun provideIOCoroutineScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Each CoroutineDispatcher injected by type gets Dispatchers.IO, which is what the use cases
     * switch to with withContext.
     */
    @Provides
    @Singleton
    fun provideIOCoroutineDispatcher(): CoroutineDispatcher = Dispatchers.IO

    /**
     * The application context is used rather than an Activity's, so this long-lived singleton
     * keeps no screen alive.
     */
    @Provides
    @Singleton
    fun provideHWManager(@ApplicationContext context: Context): HWManager {
        return HWManager(context)
    }

    @Provides
    @Singleton
    fun provideNetworkManager(): NetworkManager {
        return NetworkManager()
    }

    @Provides
    @Singleton
    fun provideScreensaverConfigManager(@ApplicationContext context: Context): ScreensaverConfigManager {
        return ScreensaverConfigManager(context)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // Plain builder, so OkHttp's default timeouts apply and there are no interceptors.
        return OkHttpClient.Builder().build()
    }

    /**
     * Retrofit requires the base URL to end with a slash, and BoxControlApi paths resolve against
     * it. Gson maps JSON bodies to the model classes. The system property boxcontrol.url points
     * it at another server, such as a BoxControl stand-in on this machine.
     */
    @Provides
    @Singleton
    fun provideBoxControlApi(okHttpClient: OkHttpClient): BoxControlApi {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("boxcontrol.url", "https://boxcontrol.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
            .create(BoxControlApi::class.java)
    }

    @Provides
    @Singleton
    fun provideScreensaverRepository(
        boxControlApi: BoxControlApi,
    ): ScreensaverRepository {
        return ScreensaverRepository(boxControlApi)
    }

    /**
     * The arguments come from the providers above, so this use case shares its HWManager and
     * ScreensaverConfigManager instances with FillPublicaUrlUseCase and BuildPlaylistUseCase.
     */
    @Provides
    @Singleton
    fun provideFetchBoxControlConfigUseCase(
        repository: ScreensaverRepository,
        hwManager: HWManager,
        screensaverConfigManager: ScreensaverConfigManager,
        dispatcher: CoroutineDispatcher
    ): FetchBoxControlConfigUseCase {
        return FetchBoxControlConfigUseCase(
            repository,
            hwManager,
            screensaverConfigManager,
            dispatcher
        )
    }

    @Provides
    @Singleton
    fun provideFillPublicaUrlUseCase(
        @ApplicationContext context: Context,
        dispatcher: CoroutineDispatcher,
        hwManager: HWManager,
        networkManager: NetworkManager,
        screensaverConfigManager: ScreensaverConfigManager,
    ): FillPublicaUrlUseCase {
        return FillPublicaUrlUseCase(
            context,
            dispatcher,
            hwManager,
            networkManager,
            screensaverConfigManager
        )
    }

    /**
     * Receives the singleton FetchBoxControlConfigUseCase, so building a playlist first runs the
     * config fetch against the same shared ScreensaverConfigManager.
     */
    @Provides
    @Singleton
    fun provideBuildPlaylistUseCase(
        screensaverConfigManager: ScreensaverConfigManager,
        fetchBoxControlConfigUseCase: FetchBoxControlConfigUseCase,
        dispatcher: CoroutineDispatcher
    ): BuildPlaylistUseCase {
        return BuildPlaylistUseCase(
            screensaverConfigManager,
            fetchBoxControlConfigUseCase,
            dispatcher
        )
    }
}
