/*
 * Asks BoxControlApi for one serial number's screensaver config and returns the parsed body, or
 * null when the HTTP status is outside 2xx.
 */
package tv.solridor.player.data.repository

import javax.inject.Inject

import tv.solridor.player.data.remote.api.BoxControlApi
import tv.solridor.player.data.remote.model.boxcontrol.BoxControlScreensaverConfig

class ScreensaverRepository @Inject constructor(
    private val boxControlApi: BoxControlApi
) {
    suspend fun fetchScreensaverConfig(serialNumber: String): BoxControlScreensaverConfig? {
        val response = boxControlApi.getScreensaverConfig(serialNumber)
        return if (response.isSuccessful) {
            // Even a 2xx reply can give null here when it carries no body.
            response.body()
        } else {
            null
        }
    }
}
