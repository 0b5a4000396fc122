/*
 * Declares one method that fills a ConfigurationsReceiver's fields through injection.
 */
package tv.solridor.player.ui.receivers;

public interface ConfigurationsReceiver_GeneratedInjector {
  void injectConfigurationsReceiver(ConfigurationsReceiver configurationsReceiver);
}
