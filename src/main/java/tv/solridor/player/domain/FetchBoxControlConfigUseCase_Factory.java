/*
 * Supplies FetchBoxControlConfigUseCase objects to the injection graph, built from a screensaver
 * repository, a hardware manager, a screensaver config manager and a coroutine dispatcher. The
 * private constructor is reached only through create, which stores the four providers. get then
 * resolves each provider in turn and passes the results to newInstance, which invokes the use-case
 * constructor.
 */
package tv.solridor.player.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import tv.solridor.player.data.local.HWManager;
import tv.solridor.player.data.local.ScreensaverConfigManager;
import tv.solridor.player.data.repository.ScreensaverRepository;

public final class FetchBoxControlConfigUseCase_Factory implements Factory<FetchBoxControlConfigUseCase> {
  /**
   * All four fields are final and set once, so a factory always resolves against the providers it
   * was created with.
   */
  private final Provider<ScreensaverRepository> repositoryProvider;

  private final Provider<HWManager> hwManagerProvider;

  private final Provider<ScreensaverConfigManager> screensaverConfigManagerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private FetchBoxControlConfigUseCase_Factory(Provider<ScreensaverRepository> repositoryProvider,
      Provider<HWManager> hwManagerProvider,
      Provider<ScreensaverConfigManager> screensaverConfigManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.hwManagerProvider = hwManagerProvider;
    this.screensaverConfigManagerProvider = screensaverConfigManagerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchBoxControlConfigUseCase get() {
    // The order of these get calls must match the parameter order of newInstance, and each get
    // builds a new use case.
    return newInstance(repositoryProvider.get(), hwManagerProvider.get(), screensaverConfigManagerProvider.get(), ioDispatcherProvider.get());
  }

  public static FetchBoxControlConfigUseCase_Factory create(
      Provider<ScreensaverRepository> repositoryProvider, Provider<HWManager> hwManagerProvider,
      Provider<ScreensaverConfigManager> screensaverConfigManagerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new FetchBoxControlConfigUseCase_Factory(repositoryProvider, hwManagerProvider, screensaverConfigManagerProvider, ioDispatcherProvider);
  }

  /**
   * Works on resolved values only and performs no provider lookups.
   */
  public static FetchBoxControlConfigUseCase newInstance(ScreensaverRepository repository,
      HWManager hwManager, ScreensaverConfigManager screensaverConfigManager,
      CoroutineDispatcher ioDispatcher) {
    return new FetchBoxControlConfigUseCase(repository, hwManager, screensaverConfigManager, ioDispatcher);
  }
}
