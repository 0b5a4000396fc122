/*
 * Finds the IPv4 address that the ad tag's IP field is checked against in tests. With several
 * active interfaces, the first in the JDK's enumeration order wins.
 */
package tv.solridor.player.data.local

import java.net.Inet4Address
import java.net.NetworkInterface

class NetworkManager {
    /**
     * The first IPv4 address of an interface that is up and not loopback, or null when there is
     * none.
     */
    fun getDeviceIp(): String? =
        NetworkInterface.getNetworkInterfaces().toList()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .firstOrNull { it is Inet4Address }
            ?.hostAddress
}
