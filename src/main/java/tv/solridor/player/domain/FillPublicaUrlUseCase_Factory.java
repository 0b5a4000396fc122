/*
 * Creates FillPublicaUrlUseCase objects for the injection graph from five providers: an Android
 * Context, a coroutine dispatcher, a hardware manager, a network manager and a screensaver config
 * manager. create stores the providers through the private constructor. get asks every provider
 * for a value on each call and forwards the values to newInstance, which runs the use-case
 * constructor. Unlike the other two factories here, the dispatcher is the second argument, right
 * after the Context.
 */
package tv.solridor.player.domain;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import tv.solridor.player.data.local.HWManager;
import tv.solridor.player.data.local.NetworkManager;
import tv.solridor.player.data.local.ScreensaverConfigManager;

public final class FillPublicaUrlUseCase_Factory implements Factory<FillPublicaUrlUseCase> {
  /**
   * The Context comes from a provider like every other dependency, so which Context the use case
   * receives is decided where create is called.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<HWManager> hwManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<ScreensaverConfigManager> screensaverConfigManagerProvider;

  private FillPublicaUrlUseCase_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<HWManager> hwManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ScreensaverConfigManager> screensaverConfigManagerProvider) {
    this.contextProvider = contextProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.hwManagerProvider = hwManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.screensaverConfigManagerProvider = screensaverConfigManagerProvider;
  }

  @Override
  public FillPublicaUrlUseCase get() {
    // A new use case is constructed on each call; whether its dependencies are shared with other
    // instances depends on the providers.
    return newInstance(contextProvider.get(), ioDispatcherProvider.get(), hwManagerProvider.get(), networkManagerProvider.get(), screensaverConfigManagerProvider.get());
  }

  public static FillPublicaUrlUseCase_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<HWManager> hwManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<ScreensaverConfigManager> screensaverConfigManagerProvider) {
    return new FillPublicaUrlUseCase_Factory(contextProvider, ioDispatcherProvider, hwManagerProvider, networkManagerProvider, screensaverConfigManagerProvider);
  }

  public static FillPublicaUrlUseCase newInstance(Context context,
      CoroutineDispatcher ioDispatcher, HWManager hwManager, NetworkManager networkManager,
      ScreensaverConfigManager screensaverConfigManager) {
    return new FillPublicaUrlUseCase(context, ioDispatcher, hwManager, networkManager, screensaverConfigManager);
  }
}
