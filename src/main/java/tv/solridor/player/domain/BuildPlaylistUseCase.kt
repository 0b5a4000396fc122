/*
 * Refreshes the screensaver config from BoxControl, then copies the stored BoxControl video list
 * into the active playlist, all on the IO dispatcher.
 */
package tv.solridor.player.domain

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import tv.solridor.player.data.local.ScreensaverConfigManager

class BuildPlaylistUseCase @Inject constructor(
    private val screensaverConfigManager: ScreensaverConfigManager,
    private val fetchBoxControlConfigUseCase: FetchBoxControlConfigUseCase,
    private val ioDispatcher: CoroutineDispatcher
) {
    companion object {
        private const val TAG = "BuildPlaylistUseCase"
        private const val DEBUG_VIDEO_URL =
            "https://storage.googleapis.com/gtv-videos-bucket/sample/ForBiggerMeltdowns.mp4"
    }

    suspend operator fun invoke() {
        withContext(ioDispatcher) {
            // Runs first so getBoxControlVideos reads the freshly fetched config; if the fetch
            // fails or yields null, the videos stored before are used instead.
            fetchBoxControlConfigUseCase()
            val videoList = screensaverConfigManager.getBoxControlVideos()
            screensaverConfigManager.setPlaylist(videoList)
        }
    }
}
