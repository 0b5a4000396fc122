/*
 * Builds the app's one component lazily: the lambda runs only on the first generatedComponent
 * call, and the manager returns that same instance on every later call. This Application goes into
 * the context module, so every binding that needs a Context gets the app. generatedComponent is
 * final, so no subclass can hand out a different component.
 */
package tv.solridor.player;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class that Hilt's processor would generate for ScreensaverApp: it creates and holds the
 * app's singleton component, which the dream service and the receivers are injected from.
 */
public abstract class Hilt_ScreensaverApp extends Application implements GeneratedComponentManager<Object> {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerScreensaverApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(this))
          .build());

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
