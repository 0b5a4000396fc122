/*
 * Reads device identity details: the hardware serial number and the default locale's language
 * code.
 */
package tv.solridor.player.data.local

import android.content.Context
import android.os.Build
import java.util.Locale
import javax.inject.Inject

class HWManager @Inject constructor(
    private val context: Context
) {
    /**
     * Throws IllegalStateException instead of returning Build.UNKNOWN or an empty serial.
     */
    fun getDeviceSerialNumber(): String =
        Build.getSerial()
            .takeIf { it != Build.UNKNOWN && it.isNotEmpty() }
            ?: throw IllegalStateException("Device serial number is empty or unknown!")

    fun getDeviceLanguage(): String = Locale.getDefault().language

    companion object {
        private const val TAG = "HWManager"
    }
}
