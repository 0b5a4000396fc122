/*
 * Runs for every broadcast it receives, whatever the action. super.onReceive injects the scope and
 * the use case, and the rebuild is launched in that scope. onReceive returns before the rebuild
 * finishes.
 */
package tv.solridor.player.ui.receivers

import android.content.Context
import android.content.Intent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.solridor.player.domain.BuildPlaylistUseCase

/**
 * On tv.solridor.player.UPDATE_CONFIGURATIONS, fetches the screensaver configuration again and
 * rebuilds the playlist.
 */
@AndroidEntryPoint
class ConfigurationsReceiver : Hilt_ConfigurationsReceiver() {

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var buildPlaylistUseCase: BuildPlaylistUseCase

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // The job outlives onReceive. Its outcome stays in the scope and is never reported back to
        // the sender of the broadcast.
        coroutineScope.launch { buildPlaylistUseCase() }
    }
}
