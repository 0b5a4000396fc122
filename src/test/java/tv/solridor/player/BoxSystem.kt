/*
 * Drives Robolectric by hand for the app. Broadcasts and the main looper are idled explicitly.
 * Dreams are built through Robolectric's service controller, so injection runs in onCreate. The
 * app's coroutine jobs are reached through the Job of an injected scope. boot has to precede the
 * first injection, and runUntil and writeWav serve the playback tests.
 */
package tv.solridor.player

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.service.dreams.DreamService
import android.view.Window
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import boxcontrol.BoxControlServer
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import tv.solridor.player.ui.dreamservice.ScreensaverDreamService

/**
 * Plays the system's part for the app under Robolectric, as a TV box would: the device serial,
 * broadcasts to the manifest's receivers, the dream's window and the main looper. Shared by the
 * tests and the start (BoxHost).
 */
object BoxSystem {

    /** Points the app at [server] and gives the device [serial]; call before the app first injects. */
    fun boot(server: BoxControlServer, serial: String) {
        // A JVM-wide system property: it stays set for later tests in the same JVM until another
        // boot overwrites it.
        System.setProperty("boxcontrol.url", server.url())
        ShadowBuild.setSerial(serial)
    }

    /** Sends [action] as the system does; the manifest's receivers get it on the main thread. */
    fun broadcast(action: String) {
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(action))
        // Idling delivers the broadcast and runs onReceive before returning. Coroutines it
        // launched may still be running afterwards.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A dream service as the system creates it, injected from the app's component. */
    fun createDream(): ScreensaverDreamService =
        Robolectric.buildService(ScreensaverDreamService::class.java).create().get()

    /** Waits for the jobs running in the app's coroutine scope; returns those that failed. */
    fun awaitAppJobs(): List<Job> {
        // The receivers' jobs are found through the scope injected into a new dream, so this waits
        // for them only when both are given the same scope. children is a snapshot, so jobs
        // launched after this line are not awaited.
        val jobs = createDream().coroutineScope.coroutineContext[Job]!!.children.toList()
        runBlocking { jobs.joinAll() }
        // In kotlinx.coroutines a job that threw ends as cancelled, so a failure and a
        // cancellation both count. joinAll does not rethrow either one.
        return jobs.filter { it.isCancelled }
    }

    /** Gives the dream a window, attaches it and starts dreaming, as the system does. */
    fun startDream(): ScreensaverDreamService {
        val dream = createDream()
        // A throwaway activity is set up only to borrow a real Window for the dream.
        val window = Robolectric.buildActivity(Activity::class.java).setup().get().window
        // onWindowCreated is not public, so it is called by reflection with access forced. Without
        // it the dream has no window, and findViewById has nothing to search.
        DreamService::class.java.getDeclaredMethod("onWindowCreated", Window::class.java)
            .apply { isAccessible = true }
            .invoke(dream, window)
        // Attach first, then start dreaming, in the order the system uses.
        dream.onAttachedToWindow()
        dream.onDreamingStarted()
        return dream
    }

    /** The player that the dream shows, once it has one. */
    fun player(dream: ScreensaverDreamService): ExoPlayer? =
        dream.findViewById<PlayerView>(R.id.player_view).player as ExoPlayer?

    /** Runs the main looper until [done] holds; false when [timeoutMs] passes first. */
    fun runUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        // Wall-clock deadline, not looper time. Each pass advances the looper 10 ms, then sleeps 5
        // ms so that work on other threads can progress.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            // done is checked after every idle, so true can come on the first pass; false comes
            // only after the deadline.
            if (done()) return true
            Thread.sleep(5)
        }
        return false
    }

    /** Writes a WAV of [millis] ms of silence (8 kHz, mono, 16 bit) to [file]. */
    fun writeWav(file: Path, millis: Int) {
        // Audio bytes are 8000 samples/s × 2 bytes × millis / 1000, so 300 ms gives 4800.
        // Multiplying before dividing keeps short durations from rounding down.
        val data = 8000 * 2 * millis / 1000
        // Standard 44-byte PCM WAV header in little-endian order. It holds the RIFF size 36 +
        // data, fmt length 16, format 1 for PCM, 1 channel, 8000 Hz, byte rate 16000 (8000 × 2),
        // block align 2 and 16 bits per sample, then the data length.
        val header = java.nio.ByteBuffer.allocate(44).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + data).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(data)
        // The audio bytes are all zero, which 16-bit PCM plays as silence.
        Files.write(file, header.array() + ByteArray(data))
    }
}
