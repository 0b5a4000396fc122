/*
 * Declares one method that fills a ScreensaverDreamService's fields through injection.
 */
package tv.solridor.player.ui.dreamservice;

public interface ScreensaverDreamService_GeneratedInjector {
  void injectScreensaverDreamService(ScreensaverDreamService screensaverDreamService);
}
