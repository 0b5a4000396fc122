/*
 * Builds BuildPlaylistUseCase objects for the dependency-injection graph from three providers: a
 * screensaver config manager, a FetchBoxControlConfigUseCase and a coroutine dispatcher. The
 * private constructor is reached only through create, which stores the providers. Each get call
 * then pulls a value from every provider and hands them to newInstance, which calls the use-case
 * constructor directly.
 */
package tv.solridor.player.domain;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import tv.solridor.player.data.local.ScreensaverConfigManager;

public final class BuildPlaylistUseCase_Factory implements Factory<BuildPlaylistUseCase> {
  /**
   * Providers are held rather than values, so whether a dependency is shared or fresh is decided
   * by the provider passed to create, not by this factory.
   */
  private final Provider<ScreensaverConfigManager> screensaverConfigManagerProvider;

  private final Provider<FetchBoxControlConfigUseCase> fetchBoxControlConfigUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private BuildPlaylistUseCase_Factory(
      Provider<ScreensaverConfigManager> screensaverConfigManagerProvider,
      Provider<FetchBoxControlConfigUseCase> fetchBoxControlConfigUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.screensaverConfigManagerProvider = screensaverConfigManagerProvider;
    this.fetchBoxControlConfigUseCaseProvider = fetchBoxControlConfigUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BuildPlaylistUseCase get() {
    // Arguments are fetched in the constructor's parameter order, and every call constructs a new
    // use case.
    return newInstance(screensaverConfigManagerProvider.get(), fetchBoxControlConfigUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static BuildPlaylistUseCase_Factory create(
      Provider<ScreensaverConfigManager> screensaverConfigManagerProvider,
      Provider<FetchBoxControlConfigUseCase> fetchBoxControlConfigUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BuildPlaylistUseCase_Factory(screensaverConfigManagerProvider, fetchBoxControlConfigUseCaseProvider, ioDispatcherProvider);
  }

  /**
   * Takes already resolved values, so a use case can be built here without any provider lookup.
   */
  public static BuildPlaylistUseCase newInstance(ScreensaverConfigManager screensaverConfigManager,
      FetchBoxControlConfigUseCase fetchBoxControlConfigUseCase, CoroutineDispatcher ioDispatcher) {
    return new BuildPlaylistUseCase(screensaverConfigManager, fetchBoxControlConfigUseCase, ioDispatcher);
  }
}
