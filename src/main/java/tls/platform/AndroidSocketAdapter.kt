/*
 * Sets up ALPN on sockets through the platform SSLSockets API and reads back the negotiated
 * protocol. Support needs Android API level 29 or higher.
 */
package tls.platform

import android.net.ssl.SSLSockets
import android.os.Build
import app.compat.SocketCompat
import app.util.PlatformUtils
import java.io.IOException
import javax.net.ssl.SSLSocket

class AndroidSocketAdapter : SocketAdapter {

    override fun matchesSocket(sslSocket: SSLSocket): Boolean {
        return SSLSockets.isSupportedSocket(sslSocket)
    }

    override fun configureTlsExtensions(
        sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>
    ) {
        try {
            // The socket is passed to SocketCompat before its parameters are read, so parameter
            // changes happen after that step.
            SocketCompat.prepareSocket(sslSocket)

            // getSSLParameters returns a copy, so the changed copy has to be written back with
            // setSSLParameters for the protocol list to apply.
            val sslParameters = sslSocket.sslParameters
            val protocolNames: Array<String> = PlatformUtils.alpnProtocolNames(protocols).toTypedArray()
            sslParameters.applicationProtocols = protocolNames
            sslSocket.sslParameters = sslParameters
        } catch (iae: IllegalArgumentException) {
            // Platform rejections of the socket or parameters are rethrown as IOException, which
            // callers of the TLS setup already handle.
            throw IOException("Android internal error", iae)
        }
    }

    override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
        val result = sslSocket.applicationProtocol
        // An empty string means no protocol was negotiated and is reported as null.
        return if (result.isNullOrEmpty()) {
            null
        } else {
            result
        }
    }

    override fun isSupported(): Boolean = PlatformUtils.isAndroid() && Build.VERSION.SDK_INT >= 29
}
