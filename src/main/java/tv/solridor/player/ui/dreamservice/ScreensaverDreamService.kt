/*
 * Runs a non-interactive fullscreen screensaver that plays a muted playlist of videos, without
 * controls, with ads inserted through an IMA ads loader. onAttachedToWindow builds the views, a
 * first ads loader and a shared player listener. onDreamingStarted then creates the ExoPlayer,
 * binds the loader and listener to it, and fills the queue through preparePlaylist. Each playlist
 * entry becomes an AdsMediaSource wrapping the video, with the entry's filled URL as ad tag and
 * ads id. When playback ends, the listener calls restartPlaylist, which swaps in a new ads loader
 * and rebuilds the queue. onDestroy releases the player, loader and listener and cancels the
 * injected scope's children.
 */
package tv.solridor.player.ui.dreamservice

import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.solridor.player.R
import tv.solridor.player.data.local.ScreensaverConfigManager
import tv.solridor.player.data.remote.model.boxcontrol.BoxControlVideo
import tv.solridor.player.domain.BuildPlaylistUseCase
import tv.solridor.player.domain.FillPublicaUrlUseCase

@AndroidEntryPoint
class ScreensaverDreamService : Hilt_ScreensaverDreamService() {

    companion object {
        private const val TAG = "ScreensaverDreamService"
    }

    /**
     * Nullable so onDestroy can detach it and drop it. It is created once in onAttachedToWindow
     * and added to each player that setupExoPlayer builds.
     */
    private var listener: Player.Listener? = null
    /**
     * Assigned only in setupExoPlayer, so any access before onDreamingStarted's coroutine runs
     * throws an uninitialized-property exception.
     */
    private lateinit var exoPlayer: ExoPlayer
    /**
     * restartPlaylist replaces this loader, so code must read the field each time rather than hold
     * an earlier loader.
     */
    private lateinit var imaAdsLoader: ImaAdsLoader
    private lateinit var playerView: PlayerView
    private lateinit var loadingBar: ProgressBar

    @Inject
    lateinit var buildPlaylistUseCase: BuildPlaylistUseCase

    @Inject
    lateinit var fillPublicaUrlUseCase: FillPublicaUrlUseCase

    /**
     * onDestroy cancels only this scope's children, not the scope itself.
     */
    @Inject
    lateinit var coroutineScope: CoroutineScope

    @Inject
    lateinit var screensaverConfigManager: ScreensaverConfigManager

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // With interactive off, user input ends the dream instead of reaching the views.
        isInteractive = false
        isFullscreen = true
        setContentView(R.layout.dreamservice_screensaver)

        playerView = findViewById(R.id.player_view)
        loadingBar = findViewById(R.id.loading_bar)
        loadingBar.visibility = View.VISIBLE

        // Built before any player exists; setupExoPlayer binds it later. Its listeners ignore
        // every event, unlike the loaders built in restartPlaylist.
        imaAdsLoader = ImaAdsLoader.Builder(this).apply {
            setAdEventListener { _: AdEvent -> }
            setAdErrorListener { _: AdErrorEvent -> }
        }.setFocusSkipButtonWhenAvailable(false).build()

        listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                super.onPlaybackStateChanged(playbackState)
                when (playbackState) {
                    Player.STATE_IDLE -> Log.d(TAG, "Player is in IDLE state: No media is loaded.")
                    Player.STATE_BUFFERING -> Log.d(TAG, "Player is BUFFERING: Loading data for playback.")
                    Player.STATE_READY -> {
                        // Items with no local configuration log the fallback text instead of a
                        // URI.
                        val currentUrl = exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString() ?: "Unknown URL"
                        Log.d(TAG, "Player is READY: Now playing -> $currentUrl")
                    }
                    Player.STATE_ENDED -> {
                        Log.d(TAG, "Player has ENDED: Playback finished, restarting playlist.")
                        // Launched rather than called directly because restartPlaylist suspends
                        // and this callback cannot.
                        coroutineScope.launch(Dispatchers.Main.immediate) {
                            restartPlaylist()
                        }
                    }
                    else -> Log.d(TAG, "Unknown playback state: $playbackState")
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)

                // Удаляем проблемное видео
                val index = exoPlayer.currentMediaItemIndex
                if (index >= 0 && index < exoPlayer.mediaItemCount) {
                    exoPlayer.removeMediaItem(index)
                }

                // Removing the current item already makes the next one current, so no seek is
                // needed; if the queue is empty, playback stops.
                if (exoPlayer.mediaItemCount == 0) {
                    // Если очередь пуста, остановим воспроизведение
                    exoPlayer.stop()
                }
                // prepare is needed because a playback error leaves the player idle until it is
                // prepared again.
                exoPlayer.prepare()
            }

            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {}
        }
    }

    override fun onDreamingStarted() {
        super.onDreamingStarted()
        Log.d(TAG, "onDreamingStarted")
        loadingBar.visibility = View.VISIBLE

        // Order matters: the player must exist before preparePlaylist adds sources to it.
        coroutineScope.launch(Dispatchers.Main.immediate) {
            setupExoPlayer()
            preparePlaylist()
            exoPlayer.play()
        }
    }

    private fun setupExoPlayer() {
        Log.d(TAG, "setupExoPlayer")
        // Creates the player, then wires the view, the current ads loader and the shared listener
        // to it; this runs on each dream start.
        exoPlayer = ExoPlayer.Builder(this).build()
        playerView.player = exoPlayer
        imaAdsLoader.setPlayer(exoPlayer)
        listener?.let { exoPlayer.addListener(it) }
    }

    private suspend fun preparePlaylist() {
        Log.d(TAG, "preparePlaylist")
        try {
            // Runs on Main because the player was built on the main thread, and both it and the
            // views must be touched there.
            withContext(Dispatchers.Main) {
                val videoList = fetchUpdatedPlaylist()
                // Checked after the fetch: when blacklisted, wakeUp ends the dream before any
                // source is queued.
                if (screensaverConfigManager.isBlacklisted()) {
                    wakeUp()
                    return@withContext
                }

                videoList.forEach { video ->
                    Log.d(TAG, "Video Url: ${video.videoUrl}")
                    // The filled URL is used as this entry's ad tag, ads id and data-spec URI.
                    val updatedPublicaUrl = fillPublicaUrlUseCase(video)
                    Log.d(TAG, "updatedPublicaUrl ------ $updatedPublicaUrl")
                    val mediaItem = buildMediaItem(updatedPublicaUrl, video)
                    // A new HTTP factory is built for each video, and each one sends the same
                    // fixed User-Agent.
                    val factory = buildHttpDataSourceFactory()
                    val mediaSourceFactory = DefaultMediaSourceFactory(factory)

                    // Wraps the content source so the loader can insert ads; playerView supplies
                    // the container for the ad overlay.
                    val mediaSource = AdsMediaSource(
                        mediaSourceFactory.createMediaSource(mediaItem),
                        DataSpec.Builder()
                            .setHttpRequestHeaders(mapOf("User-Agent" to "tv.solridor.player/ Dalvik/2.1.0 (Linux/4.9.113; Android 9; odkbox; tv)"))
                            .setUri(Uri.parse(updatedPublicaUrl)).build(),
                        updatedPublicaUrl,
                        mediaSourceFactory,
                        imaAdsLoader,
                        playerView
                    )

                    exoPlayer.addMediaSource(mediaSource)
                }

                loadingBar.visibility = View.GONE
                Log.d(TAG, "mediaItems with ads size: ${exoPlayer.mediaItemCount}")
                playerView.useController = false
                exoPlayer.volume = 0f
                // play is also called by onDreamingStarted after this returns, which changes
                // nothing once playWhenReady is already set.
                exoPlayer.prepare()
                exoPlayer.play()
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine still stops when the scope's children are
            // cancelled. Other errors are only printed, leaving any sources queued so far.
            if (e is CancellationException) throw e
            e.printStackTrace()
        }
    }

    private suspend fun fetchUpdatedPlaylist(): List<BoxControlVideo> {
        Log.d(TAG, "fetchUpdatedPlaylist")
        try {
            // Its result is unused. The playlist is read afterward from screensaverConfigManager,
            // so a failed refresh falls through to the stored playlist even after finish is
            // requested.
            buildPlaylistUseCase()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            finish()
        }
        return screensaverConfigManager.getPlaylist()
    }

    /**
     * The content URI is the video's own URL, and the ad tag is the filled URL.
     */
    private fun buildMediaItem(updatedPublicaUrl: String, video: BoxControlVideo): MediaItem {
        return MediaItem.Builder()
            .setUri(Uri.parse(video.videoUrl))
            .setAdsConfiguration(MediaItem.AdsConfiguration.Builder(Uri.parse(updatedPublicaUrl)).build())
            .build()
    }

    /**
     * Sets the User-Agent both as the factory's agent and as a default request property.
     */
    private fun buildHttpDataSourceFactory(): HttpDataSource.Factory {
        return DefaultHttpDataSource.Factory()
            .setUserAgent("tv.solridor.player/ Dalvik/2.1.0 (Linux/4.9.113; Android 9; odkbox; tv)")
            .setDefaultRequestProperties(mapOf("User-Agent" to "tv.solridor.player/ Dalvik/2.1.0 (Linux/4.9.113; Android 9; odkbox; tv)"))
    }

    /**
     * Clears the queue, then detaches and releases the old loader before building a new one bound
     * to the same player. preparePlaylist then rebuilds the queue. The new loader logs every ad
     * event except progress, and every ad error.
     */
    suspend fun restartPlaylist() {
        exoPlayer.clearMediaItems()
        imaAdsLoader.setPlayer(null)
        imaAdsLoader.release()

        imaAdsLoader = ImaAdsLoader.Builder(this).apply {
            setAdEventListener { event: AdEvent ->
                when (event.type) {
                    AdEvent.AdEventType.AD_PROGRESS -> {}
                    else -> Log.d(TAG, "IMA Ad Event: ${event.type}")
                }
            }
            setAdErrorListener { error: AdErrorEvent ->
                Log.e(TAG, "IMA Ad Error: $error")
            }
        }.setFocusSkipButtonWhenAvailable(false).build()

        imaAdsLoader.setPlayer(exoPlayer)
        preparePlaylist()
    }

    override fun onDreamingStopped() {
        super.onDreamingStopped()
        Log.d(TAG, "onDreamingStopped")
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy")
        // Teardown order: stop playback, unbind the loader and view, release the loader, detach
        // the listener, release the player, then cancel the scope's children.
        exoPlayer.stop()
        imaAdsLoader.setPlayer(null)
        playerView.player = null
        imaAdsLoader.release()
        listener?.let { exoPlayer.removeListener(it) }
        listener = null
        exoPlayer.release()
        coroutineScope.coroutineContext.cancelChildren()
        super.onDestroy()
    }
}
