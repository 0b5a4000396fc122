/*
 * Declares one method that fills a BootReceiver's fields through injection.
 */
package tv.solridor.player.ui.receivers;

public interface BootReceiver_GeneratedInjector {
  void injectBootReceiver(BootReceiver bootReceiver);
}
