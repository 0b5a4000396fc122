/*
 * Retrofit endpoint that fetches a device's screensaver configuration, sending the serial number
 * as a request header.
 */
package tv.solridor.player.data.remote.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import tv.solridor.player.data.remote.model.boxcontrol.BoxControlScreensaverConfig

interface BoxControlApi {

    @GET("api/screensaver/config")
    suspend fun getScreensaverConfig(
        @Header("Serial-Number") serialNumber: String
    ): Response<BoxControlScreensaverConfig>
}
