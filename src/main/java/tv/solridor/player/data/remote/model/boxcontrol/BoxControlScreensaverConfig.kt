/*
 * Gson model of the screensaver configuration response; each field maps to the JSON key named in
 * SerializedName.
 */
package tv.solridor.player.data.remote.model.boxcontrol

import com.google.gson.annotations.SerializedName

data class BoxControlScreensaverConfig(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("timer") val timer: Int,
    @SerializedName("publica_url") val publicaUrl: String,
    @SerializedName("blacklist") val blacklist: Boolean,
    @SerializedName("videos") val videos: List<BoxControlVideo>
)
