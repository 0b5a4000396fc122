/*
 * Exposes AppModule's BoxControlApi binding. get() takes an OkHttpClient from its provider and
 * hands it to provideBoxControlApi, which calls the module method and rejects a null result.
 */
package tv.solridor.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import tv.solridor.player.data.remote.api.BoxControlApi;

public final class AppModule_ProvideBoxControlApiFactory implements Factory<BoxControlApi> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private AppModule_ProvideBoxControlApiFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BoxControlApi get() {
    return provideBoxControlApi(okHttpClientProvider.get());
  }

  public static AppModule_ProvideBoxControlApiFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AppModule_ProvideBoxControlApiFactory(okHttpClientProvider);
  }

  public static BoxControlApi provideBoxControlApi(OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers of get() never receive a null BoxControlApi.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideBoxControlApi(okHttpClient));
  }
}
