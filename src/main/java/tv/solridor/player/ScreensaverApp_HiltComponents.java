/*
 * Declares the singleton component that the app's manager builds. Bindings come from AppModule and
 * the application context module. By extending the three injector interfaces, it gains the methods
 * that fill the fields of the boot receiver, the configurations receiver and the dream service.
 * @Singleton lets scoped bindings live once per component, which the app holds once.
 */
package tv.solridor.player;

import dagger.Component;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import tv.solridor.player.di.AppModule;
import tv.solridor.player.ui.dreamservice.ScreensaverDreamService_GeneratedInjector;
import tv.solridor.player.ui.receivers.BootReceiver_GeneratedInjector;
import tv.solridor.player.ui.receivers.ConfigurationsReceiver_GeneratedInjector;

/**
 * The singleton component that Hilt's processor would generate. Dagger's compiler builds it as
 * DaggerScreensaverApp_HiltComponents_SingletonC, providing through the kept AppModule_*Factory
 * classes and injecting through the kept *_MembersInjector classes.
 */
public final class ScreensaverApp_HiltComponents {
  /**
   * Never instantiated; the class only groups SingletonC.
   */
  private ScreensaverApp_HiltComponents() {
  }

  @Singleton
  @Component(modules = {AppModule.class, ApplicationContextModule.class})
  public interface SingletonC extends GeneratedComponent,
      BootReceiver_GeneratedInjector,
      ConfigurationsReceiver_GeneratedInjector,
      ScreensaverDreamService_GeneratedInjector {
  }
}
