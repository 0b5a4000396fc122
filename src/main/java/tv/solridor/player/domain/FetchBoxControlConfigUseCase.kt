/*
 * Reads this device's serial number, fetches its screensaver config and stores it through
 * ScreensaverConfigManager, all on the IO dispatcher.
 */
package tv.solridor.player.domain

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import tv.solridor.player.data.local.HWManager
import tv.solridor.player.data.local.ScreensaverConfigManager
import tv.solridor.player.data.repository.ScreensaverRepository

class FetchBoxControlConfigUseCase @Inject constructor(
    private val repository: ScreensaverRepository,
    private val hwManager: HWManager,
    private val screensaverConfigManager: ScreensaverConfigManager,
    private val ioDispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke() {
        withContext(ioDispatcher) {
            // Any exception from the serial lookup, the request or the store is printed and
            // swallowed, so callers go on with the config stored before.
            try {
                val serialNumber = hwManager.getDeviceSerialNumber()
                val config = repository.fetchScreensaverConfig(serialNumber)
                // A null config, from a non-2xx status or an empty body, leaves the stored config
                // unchanged.
                config?.let {
                    screensaverConfigManager.updateConfigurations(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }
}
