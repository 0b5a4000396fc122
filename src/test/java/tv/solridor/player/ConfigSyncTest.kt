/*
 * Checks what the config sync writes to the system settings and the stored playlist. A local
 * BoxControlServer serves configs.json from a temp dir, with one entry per serial. Each test boots
 * the box and may then change the served file or the serial. It triggers a sync by broadcast and
 * asserts on Settings.Secure, Settings.System and the playlist. Together they pin timer minutes to
 * milliseconds, the cleared values for a disabled or blacklisted box, and that a failed fetch
 * changes nothing.
 */
package tv.solridor.player

import android.content.Intent
import android.os.Build
import android.provider.Settings
import boxcontrol.BoxControlServer
import java.nio.file.Files
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class ConfigSyncTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own dir and configs
     * file.
     */
    private val dir: Path = Files.createTempDirectory("boxcontrol")
    private val configs: Path = dir.resolve("configs.json")
    private lateinit var server: BoxControlServer
    /**
     * A getter, read anew on each use, so it always follows the current application.
     */
    private val resolver get() = RuntimeEnvironment.getApplication().contentResolver

    /**
     * JSON for one box with a single video. The timer is in minutes: 10 becomes 600 000 ms and 3
     * becomes 180 000 in the asserts.
     */
    private fun config(enabled: Boolean, blacklist: Boolean, timer: Int) =
        """{"enabled": $enabled, "timer": $timer, "publica_url": "https://ads.example/tag?did=[DID]",
            "blacklist": $blacklist, "videos": [{"video_url": "https://media.example/a.mp4",
            "content_id": "a", "content_title": "A", "content_genre": "news"}]}"""

    /**
     * Rewrites the whole file with one entry for BOX-1, so any other serial finds no config.
     */
    private fun serve(config: String) = Files.writeString(configs, """{"BOX-1": $config}""")

    /** Serves [config] for the box BOX-1, boots it and waits for the sync, which must not fail. */
    private fun bootWith(config: String) {
        serve(config)
        BoxSystem.boot(server, "BOX-1")
        BoxSystem.broadcast(Intent.ACTION_BOOT_COMPLETED)
        // An empty list of cancelled jobs means the sync finished without throwing.
        assertTrue(BoxSystem.awaitAppJobs().isEmpty())
    }

    /** Asks for the config again, as the app's broadcast does, and waits; the sync must not fail. */
    private fun updateConfigurations() {
        BoxSystem.broadcast("tv.solridor.player.UPDATE_CONFIGURATIONS")
        assertTrue(BoxSystem.awaitAppJobs().isEmpty())
    }

    @Before
    fun startServer() {
        // A new server per test, serving this test's dir; BoxSystem.boot later points the app at
        // its url.
        server = BoxControlServer(configs, dir, 0)
    }

    @After
    fun stopServer() = server.close()

    @Test
    fun bootCompletedAppliesTheEnabledConfigAndPlaylist() {
        bootWith(config(enabled = true, blacklist = false, timer = 10))

        // Flattened component name: the package, a slash, then the full class name.
        val dream = "tv.solridor.player/tv.solridor.player.ui.dreamservice.ScreensaverDreamService"
        assertEquals(dream, Settings.Secure.getString(resolver, "screensaver_components"))
        assertEquals(dream, Settings.Secure.getString(resolver, "screensaver_default_component"))
        assertEquals(1, Settings.Secure.getInt(resolver, "screensaver_enabled"))
        // 10 minutes × 60 000 ms = 600 000, written to both the System and the Secure table.
        assertEquals(600_000, Settings.System.getInt(resolver, "screen_off_timeout"))
        assertEquals(600_000, Settings.Secure.getInt(resolver, "screen_off_timeout"))
        // A new dream serves only to reach the injected config manager that holds the stored
        // playlist.
        assertEquals(listOf("https://media.example/a.mp4"),
            BoxSystem.createDream().screensaverConfigManager.getPlaylist().map { it.videoUrl })
    }

    @Test
    fun updateConfigurationsBroadcastAppliesTheChangedConfig() {
        bootWith(config(enabled = true, blacklist = false, timer = 10))

        // Only the served file changes here; the app sees the change only after the broadcast
        // below.
        serve(config(enabled = false, blacklist = false, timer = 10))
        updateConfigurations()

        assertCleared()
    }

    @Test
    fun blacklistedBoxIsClearedEvenWhenEnabled() {
        // blacklist overrides enabled: the box must end in the same cleared state as a disabled
        // one.
        bootWith(config(enabled = true, blacklist = true, timer = 10))

        assertCleared()
    }

    @Test
    fun failedFetchLeavesTheAppliedConfig() {
        bootWith(config(enabled = true, blacklist = false, timer = 3))

        // Three ways for the fetch to fail: a serial with no entry, the platform's unknown serial,
        // and a stopped server. The stopped server comes last because it stays closed. Each
        // failure follows the previous one, so the state must survive all three in a row.
        val failures = listOf(
            { ShadowBuild.setSerial("BOX-404") },
            { ShadowBuild.setSerial(Build.UNKNOWN) },
            { ShadowBuild.setSerial("BOX-1"); server.close() },
        )
        for (failure in failures) {
            failure()
            updateConfigurations()

            // Still the values from the boot with timer 3: 3 × 60 000 = 180 000 ms, and the
            // playlist keeps its one video.
            assertEquals(1, Settings.Secure.getInt(resolver, "screensaver_enabled"))
            assertEquals(180_000, Settings.System.getInt(resolver, "screen_off_timeout"))
            assertEquals(1, BoxSystem.createDream().screensaverConfigManager.getPlaylist().size)
        }
    }

    private fun assertCleared() {
        // Cleared means empty component strings, not null, and a screen_off_timeout of
        // Int.MAX_VALUE (2 147 483 647) in both tables.
        assertEquals("", Settings.Secure.getString(resolver, "screensaver_components"))
        assertEquals("", Settings.Secure.getString(resolver, "screensaver_default_component"))
        assertEquals(0, Settings.Secure.getInt(resolver, "screensaver_enabled"))
        assertEquals(Int.MAX_VALUE, Settings.System.getInt(resolver, "screen_off_timeout"))
        assertEquals(Int.MAX_VALUE, Settings.Secure.getInt(resolver, "screen_off_timeout"))
    }
}
