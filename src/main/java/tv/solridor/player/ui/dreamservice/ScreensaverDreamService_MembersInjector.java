/*
 * Fills four fields of an already created ScreensaverDreamService: a coroutine scope, a
 * screensaver config manager, a BuildPlaylistUseCase and a FillPublicaUrlUseCase. create stores
 * one provider per field. injectMembers then resolves each provider and writes the value through a
 * static inject method that assigns the field directly. The fields must therefore be non-private
 * and writable, and they stay unset until injectMembers has run.
 */
package tv.solridor.player.ui.dreamservice;

import dagger.MembersInjector;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

import tv.solridor.player.data.local.ScreensaverConfigManager;
import tv.solridor.player.domain.BuildPlaylistUseCase;
import tv.solridor.player.domain.FillPublicaUrlUseCase;

public final class ScreensaverDreamService_MembersInjector implements MembersInjector<ScreensaverDreamService> {
  /**
   * Every injectMembers call resolves these providers again, so two injected service instances may
   * get separate or shared objects, depending on the provider.
   */
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<ScreensaverConfigManager> screensaverConfigManagerProvider;

  private final Provider<BuildPlaylistUseCase> buildPlaylistUseCaseProvider;

  private final Provider<FillPublicaUrlUseCase> fillPublicaUrlUseCaseProvider;

  private ScreensaverDreamService_MembersInjector(Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ScreensaverConfigManager> screensaverConfigManagerProvider,
      Provider<BuildPlaylistUseCase> buildPlaylistUseCaseProvider,
      Provider<FillPublicaUrlUseCase> fillPublicaUrlUseCaseProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.screensaverConfigManagerProvider = screensaverConfigManagerProvider;
    this.buildPlaylistUseCaseProvider = buildPlaylistUseCaseProvider;
    this.fillPublicaUrlUseCaseProvider = fillPublicaUrlUseCaseProvider;
  }

  @Override
  public void injectMembers(ScreensaverDreamService instance) {
    // Fields are set one at a time in this order. If a provider throws, the fields already set
    // stay set and the later ones stay untouched.
    injectCoroutineScope(instance, coroutineScopeProvider.get());
    injectScreensaverConfigManager(instance, screensaverConfigManagerProvider.get());
    injectBuildPlaylistUseCase(instance, buildPlaylistUseCaseProvider.get());
    injectFillPublicaUrlUseCase(instance, fillPublicaUrlUseCaseProvider.get());
  }

  public static MembersInjector<ScreensaverDreamService> create(
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<ScreensaverConfigManager> screensaverConfigManagerProvider,
      Provider<BuildPlaylistUseCase> buildPlaylistUseCaseProvider,
      Provider<FillPublicaUrlUseCase> fillPublicaUrlUseCaseProvider) {
    return new ScreensaverDreamService_MembersInjector(coroutineScopeProvider, screensaverConfigManagerProvider, buildPlaylistUseCaseProvider, fillPublicaUrlUseCaseProvider);
  }

  /**
   * These static setters let a caller assign a single field directly, without any provider.
   */
  public static void injectCoroutineScope(ScreensaverDreamService instance,
      CoroutineScope coroutineScope) {
    instance.coroutineScope = coroutineScope;
  }

  public static void injectScreensaverConfigManager(ScreensaverDreamService instance,
      ScreensaverConfigManager screensaverConfigManager) {
    instance.screensaverConfigManager = screensaverConfigManager;
  }

  public static void injectBuildPlaylistUseCase(ScreensaverDreamService instance,
      BuildPlaylistUseCase buildPlaylistUseCase) {
    instance.buildPlaylistUseCase = buildPlaylistUseCase;
  }

  /**
   * Stores whatever value is passed, including null, with no check.
   */
  public static void injectFillPublicaUrlUseCase(ScreensaverDreamService instance,
      FillPublicaUrlUseCase fillPublicaUrlUseCase) {
    instance.fillPublicaUrlUseCase = fillPublicaUrlUseCase;
  }
}
