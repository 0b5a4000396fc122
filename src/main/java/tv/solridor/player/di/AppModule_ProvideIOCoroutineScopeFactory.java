/*
 * Hands out the CoroutineScope from AppModule.provideIOCoroutineScope without any inputs. A single
 * factory object serves every create() call, while each get() calls into the module and rejects a
 * null scope, so whether scopes are shared is decided by the module method.
 */
package tv.solridor.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class AppModule_ProvideIOCoroutineScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideIOCoroutineScope();
  }

  public static AppModule_ProvideIOCoroutineScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideIOCoroutineScope() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideIOCoroutineScope());
  }

  private static final class InstanceHolder {
    static final AppModule_ProvideIOCoroutineScopeFactory INSTANCE = new AppModule_ProvideIOCoroutineScopeFactory();
  }
}
