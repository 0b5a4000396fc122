/*
 * Builds HWManager objects from a Context provider. create() wraps the provider, and each get()
 * pulls a Context and passes it to newInstance, so every call yields a new HWManager.
 */
package tv.solridor.player.data.local;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HWManager_Factory implements Factory<HWManager> {
  private final Provider<Context> contextProvider;

  private HWManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public HWManager get() {
    return newInstance(contextProvider.get());
  }

  public static HWManager_Factory create(Provider<Context> contextProvider) {
    return new HWManager_Factory(contextProvider);
  }

  public static HWManager newInstance(Context context) {
    return new HWManager(context);
  }
}
