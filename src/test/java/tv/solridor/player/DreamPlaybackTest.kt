/*
 * Runs a real dream against a local server that serves short silent WAV files. Each test writes
 * the config, starts the dream through BoxSystem, and runs the main looper until the player
 * reaches the state being checked. Covered are the queue and its filled ad tags, muting and the
 * hidden controller, and release on destroy. Also covered are waking for a blacklisted box,
 * refetching when the playlist ends, and dropping a video that fails to load.
 */
package tv.solridor.player

import android.view.View
import android.widget.ProgressBar
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import boxcontrol.BoxControlServer
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.solridor.player.ui.dreamservice.ScreensaverDreamService

@RunWith(RobolectricTestRunner::class)
class DreamPlaybackTest {
    private val dir: Path = Files.createTempDirectory("boxcontrol")
    private val configs: Path = dir.resolve("configs.json")
    private lateinit var server: BoxControlServer
    private lateinit var dream: ScreensaverDreamService

    /**
     * Video URLs point back at the test server, so a name with no file in dir, such as
     * missing.wav, fails to load.
     */
    private fun serve(vararg videos: String, blacklist: Boolean = false) {
        val list = videos.joinToString(",") {
            """{"video_url": "${server.url()}$it", "content_id": "id-$it", "content_title": "title-$it",
                "content_genre": "genre"}"""
        }
        // The ad tag uses every macro, so a single bracket left in a filled tag shows a macro that
        // was missed.
        Files.writeString(configs, """{"BOX-1": {"enabled": true, "timer": 5, "blacklist": $blacklist,
            "publica_url": "https://ads.example/tag?did=[DID]&cb=[CACHEBUSTER]&ip=[IP]&g=[CONTENT_GENRE]&id=[CONTENT_ID]&t=[CONTENT_TITLE]&n=[NONCE]&l=[device_language]",
            "videos": [$list]}}""")
    }

    /**
     * Read anew on each access; !! fails the test while the dream has no player yet.
     */
    private val player get() = BoxSystem.player(dream)!!

    /**
     * Local configurations of every queued item, in queue order.
     */
    private fun queue() = (0 until player.mediaItemCount).map { player.getMediaItemAt(it).localConfiguration!! }

    @Before
    fun startServer() {
        server = BoxControlServer(configs, dir, 0)
        // 300 ms each, which is 4800 audio bytes, so a one-item playlist ends quickly in
        // endedPlaylistIsFetchedAndQueuedAgain.
        BoxSystem.writeWav(dir.resolve("a.wav"), 300)
        BoxSystem.writeWav(dir.resolve("b.wav"), 300)
        // Done before any dream is created, so its injection sees this server's URL and serial.
        BoxSystem.boot(server, "BOX-1")
    }

    @After
    fun stop() {
        // A test may fail before startDream or before a player exists; onDestroy runs only when
        // the dream has one.
        if (::dream.isInitialized && BoxSystem.player(dream) != null) dream.onDestroy()
        server.close()
    }

    @Test
    fun dreamQueuesEachVideoWithItsFilledAdTagAndPlaysMuted() {
        serve("a.wav", "b.wav")
        dream = BoxSystem.startDream()
        val loadingBar = dream.findViewById<ProgressBar>(R.id.loading_bar)
        // The loading bar is visible from the start of dreaming until the player is ready, when it
        // must be GONE.
        assertEquals(View.VISIBLE, loadingBar.visibility)

        // Uses runUntil's default limit of 10 000 ms.
        assertTrue(BoxSystem.runUntil { player.playbackState == Player.STATE_READY })
        assertEquals(listOf("${server.url()}a.wav", "${server.url()}b.wav"), queue().map { it.uri.toString() })
        for ((item, video) in queue().zip(listOf("a.wav", "b.wav"))) {
            val adTag = item.adsConfiguration!!.adTagUri.toString()
            // No '[' left means every macro was replaced. The tag is the failure message, so a
            // failure shows it.
            assertFalse(adTag, adTag.contains("["))
            // Each item carries its own fields from serve, for example
            // &g=genre&id=id-a.wav&t=title-a.wav& for a.wav.
            assertTrue(adTag, adTag.contains("&g=genre&id=id-$video&t=title-$video&"))
        }
        assertEquals(View.GONE, loadingBar.visibility)
        assertEquals(0f, player.volume)
        assertFalse(dream.findViewById<PlayerView>(R.id.player_view).useController)
        assertTrue(player.playWhenReady)

        // Captured before onDestroy, since the player property looks the view up through the dream
        // on every read.
        val player = player
        dream.onDestroy()
        assertTrue(player.isReleased)
        // Finished children count as inactive, so only jobs still running after destroy fail this.
        assertTrue(dream.coroutineScope.coroutineContext[Job]!!.children.none { it.isActive })
    }

    @Test
    fun blacklistedBoxWakesFromTheDreamAndQueuesNothing() {
        serve("a.wav", blacklist = true)
        dream = BoxSystem.startDream()

        // The blacklisted dream stops itself; its player still exists, since the dream was not
        // destroyed, and must have queued nothing.
        assertTrue(BoxSystem.runUntil { shadowOf(dream).isStoppedBySelf })
        assertEquals(0, player.mediaItemCount)
    }

    @Test
    fun endedPlaylistIsFetchedAndQueuedAgain() {
        serve("a.wav")
        dream = BoxSystem.startDream()
        assertTrue(BoxSystem.runUntil { player.mediaItemCount == 1 && player.playbackState == Player.STATE_READY })

        // Changed while the first list plays, so two items can appear only through a refetch after
        // the 300 ms item ends.
        serve("a.wav", "b.wav")
        assertTrue(BoxSystem.runUntil { player.mediaItemCount == 2 && player.playbackState == Player.STATE_READY })
        assertEquals(listOf("${server.url()}a.wav", "${server.url()}b.wav"), queue().map { it.uri.toString() })
    }

    @Test
    fun failingVideoIsRemovedAndPlaybackGoesOnWithTheNext() {
        // missing.wav comes first, so the very first load fails.
        serve("missing.wav", "a.wav", "b.wav")
        dream = BoxSystem.startDream()
        // Records events in order: "error" for each player error, and the item's URI each time
        // playback starts.
        val played = mutableListOf<String>()
        player.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                played += "error"
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) played += player.currentMediaItem!!.localConfiguration!!.uri.toString()
            }
        })

        // The first two entries must be the error, then a.wav, the first item that actually
        // played.
        assertTrue(BoxSystem.runUntil { played.size >= 2 })
        assertEquals(listOf("error", "${server.url()}a.wav"), played.take(2))
        // The failing item is gone from the queue, and the other items keep their order.
        assertEquals(listOf("${server.url()}a.wav", "${server.url()}b.wav"), queue().map { it.uri.toString() })
    }
}
