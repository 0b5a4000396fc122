/*
 * Exposes AppModule's HWManager binding. get() fetches a Context and calls provideHWManager, which
 * delegates to the module and fails on null. Unlike HWManager_Factory, construction goes through
 * AppModule instead of calling the constructor directly.
 */
package tv.solridor.player.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import tv.solridor.player.data.local.HWManager;

public final class AppModule_ProvideHWManagerFactory implements Factory<HWManager> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideHWManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HWManager get() {
    return provideHWManager(contextProvider.get());
  }

  public static AppModule_ProvideHWManagerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideHWManagerFactory(contextProvider);
  }

  public static HWManager provideHWManager(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideHWManager(context));
  }
}
