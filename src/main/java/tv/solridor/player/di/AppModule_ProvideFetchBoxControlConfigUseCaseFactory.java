/*
 * Builds a FetchBoxControlConfigUseCase by collecting four dependencies and passing them to
 * AppModule's provider method. The providers are stored at create() time and read only when get()
 * is called. Each get() resolves a repository, a hardware manager, a config manager and a
 * dispatcher, and produces one use case from them. When those bindings come from the neighbouring
 * factories, the repository in turn needs a BoxControlApi, which needs an OkHttpClient, so a
 * single get() can walk that entire chain.
 */
package tv.solridor.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import tv.solridor.player.data.local.HWManager;
import tv.solridor.player.data.local.ScreensaverConfigManager;
import tv.solridor.player.data.repository.ScreensaverRepository;
import tv.solridor.player.domain.FetchBoxControlConfigUseCase;

public final class AppModule_ProvideFetchBoxControlConfigUseCaseFactory implements Factory<FetchBoxControlConfigUseCase> {
  private final Provider<ScreensaverRepository> repositoryProvider;

  private final Provider<HWManager> hwManagerProvider;

  private final Provider<ScreensaverConfigManager> screensaverConfigManagerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private AppModule_ProvideFetchBoxControlConfigUseCaseFactory(
      Provider<ScreensaverRepository> repositoryProvider, Provider<HWManager> hwManagerProvider,
      Provider<ScreensaverConfigManager> screensaverConfigManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.hwManagerProvider = hwManagerProvider;
    this.screensaverConfigManagerProvider = screensaverConfigManagerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FetchBoxControlConfigUseCase get() {
    // Providers are called left to right: repository, HWManager, config manager, dispatcher. An
    // exception from any one leaves the rest unasked.
    return provideFetchBoxControlConfigUseCase(repositoryProvider.get(), hwManagerProvider.get(), screensaverConfigManagerProvider.get(), dispatcherProvider.get());
  }

  public static AppModule_ProvideFetchBoxControlConfigUseCaseFactory create(
      Provider<ScreensaverRepository> repositoryProvider, Provider<HWManager> hwManagerProvider,
      Provider<ScreensaverConfigManager> screensaverConfigManagerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AppModule_ProvideFetchBoxControlConfigUseCaseFactory(repositoryProvider, hwManagerProvider, screensaverConfigManagerProvider, dispatcherProvider);
  }

  public static FetchBoxControlConfigUseCase provideFetchBoxControlConfigUseCase(
      ScreensaverRepository repository, HWManager hwManager,
      ScreensaverConfigManager screensaverConfigManager, CoroutineDispatcher dispatcher) {
    // A null result from the module method is turned into a NullPointerException, so a null use
    // case is never handed out.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFetchBoxControlConfigUseCase(repository, hwManager, screensaverConfigManager, dispatcher));
  }
}
