/*
 * Looks up the dream's injector on the Application's component and fills the dream's fields before
 * super.onCreate, so every later callback sees them set. The cast fails unless this object is a
 * ScreensaverDreamService.
 */
package tv.solridor.player.ui.dreamservice;

import android.service.dreams.DreamService;

import dagger.hilt.EntryPoints;

/**
 * Base class that Hilt's processor would generate for ScreensaverDreamService: injects it from the
 * app's component when the system creates it, before any of its callbacks.
 */
public abstract class Hilt_ScreensaverDreamService extends DreamService {
  @Override
  public void onCreate() {
    EntryPoints.get(getApplication(), ScreensaverDreamService_GeneratedInjector.class)
        .injectScreensaverDreamService((ScreensaverDreamService) this);
    super.onCreate();
  }
}
