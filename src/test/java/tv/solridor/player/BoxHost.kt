/*
 * Walks the app through one boot and one dream and prints each step. It sets the serial, sends
 * BOOT_COMPLETED and waits for the sync jobs. It then prints the screensaver settings and the
 * stored playlist. Next it starts a dream and runs the main looper for the given seconds, or until
 * the dream stops itself, and prints the final queue length. The app's log lines are echoed as
 * they appear, with logsShown keeping track of which ones were already printed.
 */
package tv.solridor.player

import android.content.Intent
import android.provider.Settings
import android.util.Log
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import tv.solridor.player.ui.dreamservice.ScreensaverDreamService

/**
 * The app's start: Robolectric hosts the app from its manifest, and this plays the system's part
 * as a TV box would, then prints what the app did. It is not one of the tests (surefire's default
 * names leave it out); the README's start command runs it:
 *   mvn -B test -Dtest=BoxHost -Dserial=BOX-1 -Ddream.seconds=20 -Dboxcontrol.url=http://127.0.0.1:8080/
 */
@RunWith(RobolectricTestRunner::class)
class BoxHost {
    /**
     * Only log lines with these tags are printed; lines from other tags, such as the libraries',
     * are skipped.
     */
    private val appTags = setOf("ScreensaverDreamService", "ScreensaverConfigManager", "BoxHost")
    /**
     * Count of ShadowLog entries already scanned. It is set to the full log size, skipped tags
     * included, so each call looks only at newer lines.
     */
    private var logsShown = 0

    @Test
    fun run() {
        // Required: without -Dserial, error() throws IllegalStateException before anything boots.
        val serial = System.getProperty("serial") ?: error("give the device's serial number: -Dserial=...")
        // Defaults to 20. A value that is not a whole number throws NumberFormatException.
        val seconds = System.getProperty("dream.seconds", "20").toLong()
        println("== box $serial, BoxControl at ${System.getProperty("boxcontrol.url", "https://boxcontrol.example/")}")
        ShadowBuild.setSerial(serial)

        println("== BOOT_COMPLETED")
        BoxSystem.broadcast(Intent.ACTION_BOOT_COMPLETED)
        // Waits for the launched sync before reading the settings. The list of failed jobs it
        // returns is not checked here.
        BoxSystem.awaitAppJobs()
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        for (key in listOf("screensaver_components", "screensaver_default_component", "screensaver_enabled", "screen_off_timeout")) {
            println("Settings.Secure $key = ${Settings.Secure.getString(resolver, key)}")
        }
        println("Settings.System screen_off_timeout = ${Settings.System.getString(resolver, "screen_off_timeout")}")
        // A fresh dream that never starts dreaming. It serves only to reach the injected config
        // manager and to pass to showAppLogs.
        val injected = BoxSystem.createDream()
        showAppLogs(injected)
        println("playlist: ${injected.screensaverConfigManager.getPlaylist().map { it.videoUrl }}")

        println("== dream for $seconds s")
        val dream = BoxSystem.startDream()
        // Logs with the BoxHost tag, so showAppLogs, which filters by appTags, echoes these
        // transitions too.
        BoxSystem.player(dream)!!.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // AUTO means the previous item finished. Seeks and playlist changes use other
                // reasons and are not logged.
                if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_AUTO) {
                    Log.d("BoxHost", "player went on to ${mediaItem?.localConfiguration?.uri}")
                }
            }
        })
        // The limit is wall-clock time, for example 20 s gives 20 000 ms. Every pass prints new
        // logs and ends the loop early once the dream has stopped itself.
        BoxSystem.runUntil(seconds * 1000) { showAppLogs(dream); shadowOf(dream).isStoppedBySelf }
        showAppLogs(dream)
        if (shadowOf(dream).isStoppedBySelf) println("== the dream woke up and ended")
        println("== queued items at the end: ${BoxSystem.player(dream)!!.mediaItemCount}")
        // Ends the dream's lifecycle, which releases its player and its jobs, as DreamPlaybackTest
        // checks.
        dream.onDestroy()
    }

    /** Prints the app's new log lines; when it has queued its playlist, prints the queue too. */
    private fun showAppLogs(dream: ScreensaverDreamService) {
        // ShadowLog keeps every line since the run began, so drop(logsShown) skips those already
        // handled.
        val logs = ShadowLog.getLogs()
        for (log in logs.drop(logsShown).filter { it.tag in appTags }) {
            println("[${log.tag}] ${log.msg}")
            // This message marks the moment the playlist reached the player, so the queue is read
            // right then.
            if (log.msg.startsWith("mediaItems with ads size")) {
                val player = BoxSystem.player(dream)!!
                for (i in 0 until player.mediaItemCount) {
                    // !! assumes that every queued item has a local configuration, which items
                    // built from a URI have.
                    val item = player.getMediaItemAt(i).localConfiguration!!
                    println("  queued #$i video ${item.uri}\n             ad tag ${item.adsConfiguration?.adTagUri}")
                }
            }
        }
        // Set after the loop, so lines filtered out by tag are not scanned again on the next call.
        logsShown = logs.size
    }
}
