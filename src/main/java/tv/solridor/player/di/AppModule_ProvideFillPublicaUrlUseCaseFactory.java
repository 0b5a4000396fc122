/*
 * Turns five providers into a FillPublicaUrlUseCase. The caller gets the factory once through
 * create, then calls get for each request. get resolves every provider afresh and hands the values
 * to the static provide method. That method delegates to the AppModule object and rejects a null
 * result. Any scoping of the use case lies outside this class.
 */
package tv.solridor.player.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import tv.solridor.player.data.local.HWManager;
import tv.solridor.player.data.local.NetworkManager;
import tv.solridor.player.data.local.ScreensaverConfigManager;
import tv.solridor.player.domain.FillPublicaUrlUseCase;

/**
 * Yields FillPublicaUrlUseCase through AppModule.provideFillPublicaUrlUseCase.
 */
public final class AppModule_ProvideFillPublicaUrlUseCaseFactory implements Factory<FillPublicaUrlUseCase> {
  /**
   * Each dependency is kept as a Provider and resolved only inside get, so making the factory
   * builds none of them.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<HWManager> hwManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ScreensaverConfigManager> screensaverConfigManagerProvider;

  /**
   * The parameter order here, in create and in provideFillPublicaUrlUseCase must stay the same,
   * since all five are passed positionally.
   */
  private AppModule_ProvideFillPublicaUrlUseCaseFactory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<HWManager> hwManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ScreensaverConfigManager> screensaverConfigManagerProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.hwManagerProvider = hwManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.screensaverConfigManagerProvider = screensaverConfigManagerProvider;
  }

  @Override
  public FillPublicaUrlUseCase get() {
    // Five providers are resolved in order on every call: context, dispatcher, HWManager,
    // NetworkManager, config manager. Nothing is cached here.
    return provideFillPublicaUrlUseCase(contextProvider.get(), dispatcherProvider.get(), hwManagerProvider.get(), networkManagerProvider.get(), screensaverConfigManagerProvider.get());
  }

  public static AppModule_ProvideFillPublicaUrlUseCaseFactory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<HWManager> hwManagerProvider, Provider<NetworkManager> networkManagerProvider,
      Provider<ScreensaverConfigManager> screensaverConfigManagerProvider) {
    // Only way to get a factory; the constructor is private, and create() takes providers in the
    // same order get() passes them.
    return new AppModule_ProvideFillPublicaUrlUseCaseFactory(contextProvider, dispatcherProvider, hwManagerProvider, networkManagerProvider, screensaverConfigManagerProvider);
  }

  /**
   * Public and static, so a caller that already holds plain values, not providers, can build the
   * use case without a factory instance.
   */
  public static FillPublicaUrlUseCase provideFillPublicaUrlUseCase(Context context,
      CoroutineDispatcher dispatcher, HWManager hwManager, NetworkManager networkManager,
      ScreensaverConfigManager screensaverConfigManager) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFillPublicaUrlUseCase(context, dispatcher, hwManager, networkManager, screensaverConfigManager));
  }
}
