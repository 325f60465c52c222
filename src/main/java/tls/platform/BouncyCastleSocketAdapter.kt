/*
 * Configures ALPN for sockets from the BouncyCastle JSSE provider and reads the negotiated
 * protocol. It reports support from BouncyCastlePlatform.
 */
package tls.platform

import app.util.PlatformUtils
import javax.net.ssl.SSLSocket
import org.bouncycastle.jsse.BCSSLSocket
import tls.provider.BouncyCastlePlatform

class BouncyCastleSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return sslSocket is BCSSLSocket
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>
    ) {
        // Non-BouncyCastle sockets are left untouched instead of failing the cast below.
        if (!matchesSocket(sslSocket)) {
            return
        }
        val bcSocket = sslSocket as BCSSLSocket
        // Enable ALPN.
        val parameters = bcSocket.parameters
        val protocolNames: Array<String> = PlatformUtils.alpnProtocolNames(protocols).toTypedArray()
        parameters.applicationProtocols = protocolNames
        bcSocket.parameters = parameters
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        // The socket is cast with no matchesSocket check, so a non-BouncyCastle socket throws
        // ClassCastException; null and "" both map to null.
        return when (val alpnResult = (sslSocket as BCSSLSocket).applicationProtocol) {
            null, "" -> null
            else -> alpnResult
        }
    }

    override fun isSupported(): Boolean = BouncyCastlePlatform.isSupported

    companion object {
        val factory = SocketAdapterFactory(0)
    }
}
