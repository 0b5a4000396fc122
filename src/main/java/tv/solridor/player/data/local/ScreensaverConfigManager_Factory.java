/*
 * Creates ScreensaverConfigManager objects from a Context provider. create() stores the provider
 * once. Each later get() asks it for a Context and hands that to the constructor, giving a new
 * manager per call.
 */
package tv.solridor.player.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ScreensaverConfigManager_Factory implements Factory<ScreensaverConfigManager> {
  private final Provider<Context> contextProvider;

  private ScreensaverConfigManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ScreensaverConfigManager get() {
    // The Context is fetched at call time rather than when the factory is built, so none is needed
    // until get() runs.
    return newInstance(contextProvider.get());
  }

  public static ScreensaverConfigManager_Factory create(Provider<Context> contextProvider) {
    return new ScreensaverConfigManager_Factory(contextProvider);
  }

  public static ScreensaverConfigManager newInstance(Context context) {
    return new ScreensaverConfigManager(context);
  }
}
