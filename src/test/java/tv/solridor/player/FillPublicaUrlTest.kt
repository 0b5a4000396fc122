/*
 * Checks the macro filling of the ad tag through the dream's injected use case. Each fill first
 * stores a config whose tag uses every macro, then fills the tag for one video. The tests pin the
 * format of each filled value and how long the device id in the device_prefs preferences lives.
 */
package tv.solridor.player

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.solridor.player.data.local.NetworkManager
import tv.solridor.player.data.remote.model.boxcontrol.BoxControlScreensaverConfig
import tv.solridor.player.data.remote.model.boxcontrol.BoxControlVideo

@RunWith(RobolectricTestRunner::class)
class FillPublicaUrlTest {
    /**
     * Created once per test instance; it gives access to the injected config manager and use case.
     */
    private val dream = BoxSystem.createDream()
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("device_prefs", Context.MODE_PRIVATE)

    private fun fill(video: BoxControlVideo): String {
        // The use case reads the tag template from the stored config, so the config is stored
        // before each fill.
        dream.screensaverConfigManager.updateConfigurations(BoxControlScreensaverConfig(
            true, 1, "https://ads.example/tag?did=[DID]&cb=[CACHEBUSTER]&ip=[IP]&g=[CONTENT_GENRE]" +
                "&id=[CONTENT_ID]&t=[CONTENT_TITLE]&n=[NONCE]&l=[device_language]", false, listOf(video)))
        return runBlocking { dream.fillPublicaUrlUseCase(video) }
    }

    @Test
    fun everyMacroIsFilledWithContentFieldsEncodedAndNullOnesEmpty() {
        val ip = NetworkManager().getDeviceIp()
        // content_id is null to show that a null field fills as empty (&id=&). The title and genre
        // contain a space and an ampersand to test encoding.
        val url = fill(BoxControlVideo("https://media.example/a.mp4", null, "Tom & Jerry", "kids news"))

        val did = prefs.getString("device_id", null)!!
        // cb must be 1–5 digits, a dot and 1–2 digits. A space becomes %20, not +, and & becomes
        // %26. n is any run of word characters, and l must be en under the test's locale.
        val expected = Regex("https://ads\\.example/tag\\?did=${Regex.escape(did)}&cb=\\d{1,5}\\.\\d{1,2}" +
            "&ip=${Regex.escape(ip.toString())}&g=kids%20news&id=&t=Tom%20%26%20Jerry&n=\\w+&l=en")
        assertTrue(url, expected.matches(url))
    }

    @Test
    fun deviceIdIsKeptAcrossCallsAndABlankOneIsReplaced() {
        val video = BoxControlVideo("https://media.example/a.mp4", "a", "A", "news")
        val first = fill(video).substringAfter("did=").substringBefore("&")
        assertEquals(first, fill(video).substringAfter("did=").substringBefore("&"))
        assertEquals(first, prefs.getString("device_id", null))

        // A one-space id counts as missing: the next fill must replace it and store the new id.
        prefs.edit().putString("device_id", " ").commit()
        val replaced = fill(video).substringAfter("did=").substringBefore("&")
        assertNotEquals(" ", replaced)
        assertEquals(replaced, prefs.getString("device_id", null))
    }
}
