/*
 * Configures Conscrypt sockets to use session tickets and the given ALPN protocols, and reads the
 * negotiated protocol. Support is reported by ConscryptPlatform.
 */
package tls.platform

import app.util.PlatformUtils
import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt
import tls.provider.ConscryptPlatform

class ConscryptSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return Conscrypt.isConscrypt(sslSocket)
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>
    ) {
        // Other sockets are skipped, so neither session tickets nor ALPN is set on them.
        if (matchesSocket(sslSocket)) {
            // Enable session tickets.
            Conscrypt.setUseSessionTickets(sslSocket, true)

            // Enable ALPN
            val protocolNames: Array<String> = PlatformUtils.alpnProtocolNames(protocols).toTypedArray()
            Conscrypt.setApplicationProtocols(sslSocket, protocolNames)
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        return when {
            // Non-Conscrypt sockets report null instead of being passed to Conscrypt.
            matchesSocket(sslSocket) -> Conscrypt.getApplicationProtocol(sslSocket)
            else -> null
        }
    }

    override fun isSupported(): Boolean = ConscryptPlatform.isSupported

    companion object {
        val factory = SocketAdapterFactory(1)
    }
}
