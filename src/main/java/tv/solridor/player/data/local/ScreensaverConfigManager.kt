/*
 * Keeps the last screensaver configuration in memory and applies it to system settings, choosing
 * this app's dream service and the screen-off timeout. Call updateConfigurations first; until then
 * the getters return an empty list, null or false. The playlist is stored separately: setPlaylist
 * fills it, and a disabled or blacklisted config resets it to an empty list.
 */
package tv.solridor.player.data.local

import android.content.Context
import android.provider.Settings
import android.util.Log
import javax.inject.Inject
import tv.solridor.player.data.remote.model.boxcontrol.BoxControlScreensaverConfig
import tv.solridor.player.data.remote.model.boxcontrol.BoxControlVideo
import tv.solridor.player.ui.dreamservice.ScreensaverDreamService

class ScreensaverConfigManager @Inject constructor(
    private val context: Context
) {
    /**
     * Null until updateConfigurations first runs; isBlacklisted, getBoxControlVideos and
     * getBoxControlConfig all read it.
     */
    private var currentCachedConfig: BoxControlScreensaverConfig? = null

    private var currentCachedPlaylist: List<BoxControlVideo>? = null

    fun updateConfigurations(screenSaverConfig: BoxControlScreensaverConfig) {
        currentCachedConfig = screenSaverConfig
        // The timer is in minutes, so 5 becomes 5 × 60 × 1000 = 300000 ms.
        val screenOffTimeout = convertMinToMilli(screenSaverConfig.timer)

        // The blacklist flag overrides enabled, so the screensaver is installed only when enabled
        // is true and blacklist is false.
        if (screenSaverConfig.enabled && !screenSaverConfig.blacklist) {
            // The value is a flattened component name in the form package/class, pointing at this
            // app's dream service. Writing Settings.Secure needs the WRITE_SECURE_SETTINGS
            // permission.
            Settings.Secure.putString(
                context.contentResolver,
                "screensaver_components",
                "${context.packageName}/${ScreensaverDreamService::class.java.name}",
            )
            Settings.Secure.putString(
                context.contentResolver,
                "screensaver_default_component",
                "${context.packageName}/${ScreensaverDreamService::class.java.name}",
            )
            Settings.Secure.putInt(context.contentResolver, "screensaver_enabled", 1)
            // The same timeout is written to both the System and the Secure tables.
            Settings.System.putInt(
                context.contentResolver,
                "screen_off_timeout",
                screenOffTimeout.toInt()
            )
            Settings.Secure.putInt(
                context.contentResolver,
                "screen_off_timeout",
                screenOffTimeout.toInt()
            )
        } else {
            Settings.Secure.putString(context.contentResolver, "screensaver_components", "")
            Settings.Secure.putString(
                context.contentResolver,
                "screensaver_default_component",
                ""
            )
            Settings.Secure.putInt(context.contentResolver, "screensaver_enabled", 0)
            // Integer.MAX_VALUE stops the screen from timing out while the screensaver is off.
            Settings.System.putInt(
                context.contentResolver,
                "screen_off_timeout",
                Integer.MAX_VALUE
            )
            Settings.Secure.putInt(
                context.contentResolver,
                "screen_off_timeout",
                Integer.MAX_VALUE
            )
            // Only this branch changes the playlist; an enabled config leaves the earlier playlist
            // in place.
            currentCachedPlaylist = emptyList()
        }

    }

    fun isBlacklisted(): Boolean = currentCachedConfig?.blacklist ?: false

    fun getBoxControlVideos(): List<BoxControlVideo> = currentCachedConfig?.videos ?: emptyList()

    fun getBoxControlConfig(): BoxControlScreensaverConfig? = currentCachedConfig

    fun setPlaylist(playlist: List<BoxControlVideo>) {
        Log.d(TAG, "Setting playlist with ${playlist.size} items")
        currentCachedPlaylist = playlist
    }

    fun getPlaylist(): List<BoxControlVideo> {
        return currentCachedPlaylist ?: emptyList()
    }

    private fun convertMinToMilli(timerMinutes: Int): Long {
        return timerMinutes * 60 * 1000L
    }

    companion object {
        private const val TAG = "ScreensaverConfigManager"
    }
}
