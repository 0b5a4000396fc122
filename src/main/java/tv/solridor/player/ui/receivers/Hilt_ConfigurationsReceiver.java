/*
 * Looks up the component through the broadcast's context on each call and fills the receiver's
 * fields, doing no other work. Subclasses therefore call super first. The cast accepts only
 * ConfigurationsReceiver.
 */
package tv.solridor.player.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Base class that Hilt's processor would generate for ConfigurationsReceiver: injects it from the
 * app's component before the subclass handles the broadcast.
 */
public abstract class Hilt_ConfigurationsReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    ((ConfigurationsReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
        .injectConfigurationsReceiver((ConfigurationsReceiver) this);
  }
}
