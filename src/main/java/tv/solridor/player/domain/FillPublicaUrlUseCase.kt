/*
 * Builds an ad tag URL for one video by filling the placeholder macros of the configured tracker
 * URL template. The work runs on the injected IO dispatcher. First a PAL NonceLoader is asked for
 * a nonce, and then the template is filled with that nonce, the device ID, IP address, language, a
 * random cache buster and the video's content fields. The device ID is kept in shared preferences,
 * so later calls reuse the same value.
 */
package tv.solridor.player.domain

import android.content.Context
import android.net.Uri
import android.util.Log
import com.google.ads.interactivemedia.pal.ConsentSettings
import com.google.ads.interactivemedia.pal.NonceLoader
import com.google.ads.interactivemedia.pal.NonceRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await
import tv.solridor.player.data.local.HWManager
import tv.solridor.player.data.local.NetworkManager
import tv.solridor.player.data.local.ScreensaverConfigManager
import tv.solridor.player.data.remote.model.boxcontrol.BoxControlVideo
import java.util.UUID
import javax.inject.Inject
import kotlin.math.roundToInt

class FillPublicaUrlUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val hwManager: HWManager,
    private val networkManager: NetworkManager,
    private val screensaverConfigManager: ScreensaverConfigManager
) {
    companion object {
        private const val TAG = "FillPublicaUrlUseCase"
    }

    /**
     * Returns the filled URL string. The nonce must be resolved before the template is filled,
     * because the nonce is one of the substituted values.
     */
    suspend operator fun invoke(video: BoxControlVideo) = withContext(ioDispatcher) {
        val generatedNonce = generateNonceForAdRequest()
        fillPublicaUrl(video, generatedNonce)
    }

    private suspend fun generateNonceForAdRequest(): String {
        val consentSettings = ConsentSettings.builder()
            .allowStorage(true)
            .build()

        val nonceLoader = NonceLoader(context, consentSettings)

        val nonceRequest = NonceRequest.builder()
            .descriptionURL("https://streaming.example")
            .playerType("Exoplayer")
            .playerVersion("1.3.1")
            .videoPlayerHeight(360)
            .videoPlayerWidth(640)
            .willAdAutoPlay(true)
            .willAdPlayMuted(false)
            .build()

        // A failed nonce load is logged and turned into an empty string, so the URL is still built
        // with an empty [NONCE] value instead of the call failing.
        return try {
            val nonceManager =
                withContext(ioDispatcher) { nonceLoader.loadNonceManager(nonceRequest).await() }
            nonceManager.nonce.also { nonce ->
                Log.d(TAG, "Generated nonce: $nonce")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to generate nonce: ${e.message}")
            ""
        }
    }

    private fun fillPublicaUrl(
        currentVideo: BoxControlVideo,
        nonce: String,
    ): String {
        // Requires the box control config to be present. If it is null, the non-null assertion
        // throws a NullPointerException out of invoke.
        val trackerUrl = screensaverConfigManager.getBoxControlConfig()!!.publicaUrl
        val ipAddress = networkManager.getDeviceIp()
        val uuid = getOrCreateDeviceId(context)
        val deviceLanguage = hwManager.getDeviceLanguage()
        // Yields a value from 0 to 10000 with at most two decimals. For example, a random value of
        // 0.123456 becomes 123456 after scaling and rounding, which gives 1234.56.
        val cacheBuster = (Math.random() * 10000 * 100).roundToInt() / 100.0

        // Substitute the ad tag macros with the request values; the content fields are
        // URL-encoded, and a missing one is left empty
        val finalAdTagUrl = trackerUrl
            .replace("[DID]", uuid)
            .replace("[CACHEBUSTER]", cacheBuster.toString())
            .replace("[IP]", ipAddress.toString())
            .replace("[CONTENT_GENRE]", Uri.encode(currentVideo.contentGenre.orEmpty()))
            .replace("[CONTENT_ID]", Uri.encode(currentVideo.contentId.orEmpty()))
            .replace("[CONTENT_TITLE]", Uri.encode(currentVideo.contentTitle.orEmpty()))
            .replace("[NONCE]", nonce)
            .replace("[device_language]", deviceLanguage)

        Log.d(
            TAG,
            "Device IP Address: $ipAddress, UUID/Android ID: $uuid, Device Language: $deviceLanguage, Cache Buster: $cacheBuster"
        )

        Log.d(
            TAG,
            "Publica Ad Request Fields -> DID: $uuid, CacheBuster: $cacheBuster, IP: $ipAddress, ContentGenre: ${currentVideo.contentGenre}, ContentId: ${currentVideo.contentId}, ContentTitle: ${currentVideo.contentTitle}, Nonce: $nonce, DeviceLanguage: $deviceLanguage"
        )
        Log.d(TAG, "Publica Final Ad Tag URL: $finalAdTagUrl")

        return finalAdTagUrl
    }

    private val PREFS_NAME = "device_prefs"
    private val KEY_DEVICE_ID = "device_id"

    /**
     * Synchronized so that concurrent callers on this instance cannot each generate and store a
     * different ID. A stored value that is null or blank counts as missing and is replaced.
     */
    @Synchronized
    fun getOrCreateDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val storedId = prefs.getString(KEY_DEVICE_ID, null)
        if (!storedId.isNullOrBlank()) {
            return storedId
        }
        // commit writes the new ID synchronously before it is returned, and its boolean result is
        // not checked.
        return UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_DEVICE_ID, it).commit()
        }
    }
}
