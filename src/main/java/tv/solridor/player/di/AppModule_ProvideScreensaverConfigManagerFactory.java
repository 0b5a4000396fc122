/*
 * Provides ScreensaverConfigManager through AppModule, taking a Context from its provider on each
 * get(). The module method receives that Context, and its result is null-checked before it is
 * returned. ScreensaverConfigManager_Factory builds the same type by direct construction, whereas
 * this factory routes through AppModule.provideScreensaverConfigManager instead.
 */
package tv.solridor.player.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tv.solridor.player.data.local.ScreensaverConfigManager;

public final class AppModule_ProvideScreensaverConfigManagerFactory implements Factory<ScreensaverConfigManager> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideScreensaverConfigManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreensaverConfigManager get() {
    return provideScreensaverConfigManager(contextProvider.get());
  }

  public static AppModule_ProvideScreensaverConfigManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvideScreensaverConfigManagerFactory(contextProvider);
  }

  public static ScreensaverConfigManager provideScreensaverConfigManager(Context context) {
    // A null manager from the module raises NullPointerException here, so consumers never see
    // null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideScreensaverConfigManager(context));
  }
}
