/*
 * Provides ScreensaverRepository via AppModule, with a BoxControlApi as its one input. get()
 * resolves the API and passes it to provideScreensaverRepository, which calls the module and
 * null-checks the result. When the API comes from AppModule_ProvideBoxControlApiFactory, resolving
 * it pulls an OkHttpClient first. ScreensaverRepository_Factory builds the same type by calling
 * the constructor directly.
 */
package tv.solridor.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tv.solridor.player.data.remote.api.BoxControlApi;
import tv.solridor.player.data.repository.ScreensaverRepository;

public final class AppModule_ProvideScreensaverRepositoryFactory implements Factory<ScreensaverRepository> {
  private final Provider<BoxControlApi> boxControlApiProvider;

  private AppModule_ProvideScreensaverRepositoryFactory(
      Provider<BoxControlApi> boxControlApiProvider) {
    this.boxControlApiProvider = boxControlApiProvider;
  }

  @Override
  public ScreensaverRepository get() {
    return provideScreensaverRepository(boxControlApiProvider.get());
  }

  public static AppModule_ProvideScreensaverRepositoryFactory create(
      Provider<BoxControlApi> boxControlApiProvider) {
    return new AppModule_ProvideScreensaverRepositoryFactory(boxControlApiProvider);
  }

  public static ScreensaverRepository provideScreensaverRepository(BoxControlApi boxControlApi) {
    // A null repository from the module method raises NullPointerException here instead of
    // reaching consumers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideScreensaverRepository(boxControlApi));
  }
}
