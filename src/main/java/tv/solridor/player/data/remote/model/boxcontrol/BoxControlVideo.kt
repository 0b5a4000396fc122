/*
 * Gson model for one playlist video; only the URL is non-null, and the content details may be
 * absent.
 */
package tv.solridor.player.data.remote.model.boxcontrol

import com.google.gson.annotations.SerializedName

data class BoxControlVideo(
    @SerializedName("video_url") val videoUrl: String,
    @SerializedName("content_id") val contentId: String?,
    @SerializedName("content_title") val contentTitle: String?,
    @SerializedName("content_genre") val contentGenre: String?
)
