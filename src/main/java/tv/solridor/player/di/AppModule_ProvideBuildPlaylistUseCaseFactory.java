/*
 * Assembles a BuildPlaylistUseCase from three provided inputs through AppModule. The factory holds
 * providers rather than values, so nothing is resolved until get() runs. The providers are then
 * asked in order (config manager, fetch use case, dispatcher), and the results go to the module
 * method. When the fetch use case comes from AppModule_ProvideFetchBoxControlConfigUseCaseFactory,
 * its own get() first resolves a repository, HWManager, config manager and dispatcher, so one call
 * here can trigger that whole chain.
 */
package tv.solridor.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import tv.solridor.player.data.local.ScreensaverConfigManager;
import tv.solridor.player.domain.BuildPlaylistUseCase;
import tv.solridor.player.domain.FetchBoxControlConfigUseCase;

public final class AppModule_ProvideBuildPlaylistUseCaseFactory implements Factory<BuildPlaylistUseCase> {
  private final Provider<ScreensaverConfigManager> screensaverConfigManagerProvider;

  private final Provider<FetchBoxControlConfigUseCase> fetchBoxControlConfigUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private AppModule_ProvideBuildPlaylistUseCaseFactory(
      Provider<ScreensaverConfigManager> screensaverConfigManagerProvider,
      Provider<FetchBoxControlConfigUseCase> fetchBoxControlConfigUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.screensaverConfigManagerProvider = screensaverConfigManagerProvider;
    this.fetchBoxControlConfigUseCaseProvider = fetchBoxControlConfigUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public BuildPlaylistUseCase get() {
    // Java evaluates arguments left to right, so the providers run in this order. If one throws,
    // the later ones are never asked.
    return provideBuildPlaylistUseCase(screensaverConfigManagerProvider.get(), fetchBoxControlConfigUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static AppModule_ProvideBuildPlaylistUseCaseFactory create(
      Provider<ScreensaverConfigManager> screensaverConfigManagerProvider,
      Provider<FetchBoxControlConfigUseCase> fetchBoxControlConfigUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AppModule_ProvideBuildPlaylistUseCaseFactory(screensaverConfigManagerProvider, fetchBoxControlConfigUseCaseProvider, dispatcherProvider);
  }

  public static BuildPlaylistUseCase provideBuildPlaylistUseCase(
      ScreensaverConfigManager screensaverConfigManager,
      FetchBoxControlConfigUseCase fetchBoxControlConfigUseCase,
      CoroutineDispatcher dispatcher) {
    // A null from the module method becomes a NullPointerException here rather than a null use
    // case.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBuildPlaylistUseCase(screensaverConfigManager, fetchBoxControlConfigUseCase, dispatcher));
  }
}
