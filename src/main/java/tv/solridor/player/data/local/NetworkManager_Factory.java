/*
 * Supplies new NetworkManager objects with no inputs. create() always returns one shared factory,
 * while each get() constructs a fresh NetworkManager.
 */
package tv.solridor.player.data.local;

import dagger.internal.Factory;

public final class NetworkManager_Factory implements Factory<NetworkManager> {
  @Override
  public NetworkManager get() {
    return newInstance();
  }

  public static NetworkManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NetworkManager newInstance() {
    return new NetworkManager();
  }

  /**
   * The holder class is loaded on the first create(), so the JVM builds INSTANCE once, lazily.
   */
  private static final class InstanceHolder {
    static final NetworkManager_Factory INSTANCE = new NetworkManager_Factory();
  }
}
