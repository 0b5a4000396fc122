/*
 * Injects a coroutine scope and a BuildPlaylistUseCase into fields of a BootReceiver that already
 * exists. create keeps the two providers. injectMembers resolves the scope first, then the use
 * case, and writes each through a static setter that assigns the field directly, so both fields
 * stay unset until injection runs.
 */
package tv.solridor.player.ui.receivers;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import tv.solridor.player.domain.BuildPlaylistUseCase;

public final class BootReceiver_MembersInjector implements MembersInjector<BootReceiver> {
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<BuildPlaylistUseCase> buildPlaylistUseCaseProvider;

  private BootReceiver_MembersInjector(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<BuildPlaylistUseCase> buildPlaylistUseCaseProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.buildPlaylistUseCaseProvider = buildPlaylistUseCaseProvider;
  }

  @Override
  public void injectMembers(BootReceiver instance) {
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectBuildPlaylistUseCase(instance, buildPlaylistUseCaseProvider.get());
  }

  public static MembersInjector<BootReceiver> create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<BuildPlaylistUseCase> buildPlaylistUseCaseProvider) {
    return new BootReceiver_MembersInjector(coroutineScopeProvider, buildPlaylistUseCaseProvider);
  }

  public static void injectCoroutineScope(BootReceiver instance, CoroutineScope coroutineScope) {
    // Assigns the scope without checks, so a null passed in would be stored as is.
    instance.coroutineScope = coroutineScope;
  }

  public static void injectBuildPlaylistUseCase(BootReceiver instance,
      BuildPlaylistUseCase buildPlaylistUseCase) {
    instance.buildPlaylistUseCase = buildPlaylistUseCase;
  }
}
