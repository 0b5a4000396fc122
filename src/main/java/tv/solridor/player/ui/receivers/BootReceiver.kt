/*
 * Handles any broadcast it is given, without checking the action. It first lets the base class
 * inject its two fields, then launches the playlist build in the injected scope and returns
 * without waiting.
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
 * On BOOT_COMPLETED, fetches the screensaver configuration and builds the playlist.
 */
@AndroidEntryPoint
class BootReceiver : Hilt_BootReceiver() {

    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var buildPlaylistUseCase: BuildPlaylistUseCase

    override fun onReceive(context: Context, intent: Intent) {
        // Must stay first: both fields are lateinit and set only here, so reading them earlier
        // throws UninitializedPropertyAccessException.
        super.onReceive(context, intent)
        coroutineScope.launch { buildPlaylistUseCase() }
    }
}
