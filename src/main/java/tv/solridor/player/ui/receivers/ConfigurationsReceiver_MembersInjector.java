/*
 * Injects a coroutine scope and a BuildPlaylistUseCase into an existing ConfigurationsReceiver, in
 * the same shape as the boot receiver's injector. create keeps one provider per field, and
 * injectMembers resolves them in order and assigns the fields through static setters. Both fields
 * need package-level or wider access for these direct assignments to compile.
 */
package tv.solridor.player.ui.receivers;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import tv.solridor.player.domain.BuildPlaylistUseCase;

public final class ConfigurationsReceiver_MembersInjector implements MembersInjector<ConfigurationsReceiver> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<BuildPlaylistUseCase> buildPlaylistUseCaseProvider;

  private ConfigurationsReceiver_MembersInjector(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<BuildPlaylistUseCase> buildPlaylistUseCaseProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.buildPlaylistUseCaseProvider = buildPlaylistUseCaseProvider;
  }

  @Override
  public void injectMembers(ConfigurationsReceiver instance) {
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    // Each injectMembers call pulls new values from the providers, so a receiver injected a second
    // time has both fields replaced.
    injectBuildPlaylistUseCase(instance, buildPlaylistUseCaseProvider.get());
  }

  public static MembersInjector<ConfigurationsReceiver> create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<BuildPlaylistUseCase> buildPlaylistUseCaseProvider) {
    return new ConfigurationsReceiver_MembersInjector(coroutineScopeProvider, buildPlaylistUseCaseProvider);
  }

  public static void injectCoroutineScope(ConfigurationsReceiver instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectBuildPlaylistUseCase(ConfigurationsReceiver instance,
      BuildPlaylistUseCase buildPlaylistUseCase) {
    instance.buildPlaylistUseCase = buildPlaylistUseCase;
  }
}
