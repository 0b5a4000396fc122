/*
 * Yields the NetworkManager that AppModule provides, unlike NetworkManager_Factory, which calls
 * the constructor directly. Like that factory, create() returns one lazily built instance. Here,
 * though, get() routes through the module and throws NullPointerException on a null result.
 */
package tv.solridor.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import tv.solridor.player.data.local.NetworkManager;

public final class AppModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  @Override
  public NetworkManager get() {
    return provideNetworkManager();
  }

  public static AppModule_ProvideNetworkManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkManager provideNetworkManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideNetworkManager());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideNetworkManagerFactory INSTANCE = new AppModule_ProvideNetworkManagerFactory();
  }
}
