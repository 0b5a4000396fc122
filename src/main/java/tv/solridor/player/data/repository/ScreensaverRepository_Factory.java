/*
 * Produces ScreensaverRepository instances backed by a BoxControlApi. The factory keeps only the
 * API provider. get() resolves the API, then newInstance constructs the repository, so one API
 * lookup happens per repository built. newInstance can also be called directly when an API is
 * already in hand.
 */
package tv.solridor.player.data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import tv.solridor.player.data.remote.api.BoxControlApi;

public final class ScreensaverRepository_Factory implements Factory<ScreensaverRepository> {
  private final Provider<BoxControlApi> boxControlApiProvider;

  private ScreensaverRepository_Factory(Provider<BoxControlApi> boxControlApiProvider) {
    this.boxControlApiProvider = boxControlApiProvider;
  }

  @Override
  public ScreensaverRepository get() {
    return newInstance(boxControlApiProvider.get());
  }

  public static ScreensaverRepository_Factory create(Provider<BoxControlApi> boxControlApiProvider) {
    return new ScreensaverRepository_Factory(boxControlApiProvider);
  }

  public static ScreensaverRepository newInstance(BoxControlApi boxControlApi) {
    return new ScreensaverRepository(boxControlApi);
  }
}
