/*
 * Supplies the CoroutineDispatcher returned by AppModule.provideIOCoroutineDispatcher and needs no
 * inputs. create() hands back one lazily built factory, and every get() asks the module again,
 * passing the result through a null check.
 */
package tv.solridor.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppModule_ProvideIOCoroutineDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return provideIOCoroutineDispatcher();
  }

  public static AppModule_ProvideIOCoroutineDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher provideIOCoroutineDispatcher() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIOCoroutineDispatcher());
  }

  /**
   * INSTANCE is built once, when this holder is first touched from create(). JVM class
   * initialization ensures a single construction even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final AppModule_ProvideIOCoroutineDispatcherFactory INSTANCE = new AppModule_ProvideIOCoroutineDispatcherFactory();
  }
}
