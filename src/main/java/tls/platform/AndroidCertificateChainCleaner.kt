/*
 * Builds the verified certificate chain for a host from the platform trust manager extensions.
 * Failures surface as SSLPeerUnverifiedException. Two cleaners count as equal when they wrap the
 * same trust manager instance.
 */
package tls.platform

import android.net.http.X509TrustManagerExtensions
import app.image.CertificateChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

class AndroidCertificateChainCleaner (
    private val trustManager: X509TrustManager,
    private val trustManagerExtensions: X509TrustManagerExtensions
) : CertificateChainCleaner() {

    @Suppress("UNCHECKED_CAST")
    override fun clean(hostname: String, chain: List<Certificate>): List<Certificate> {
        // The unchecked cast is only checked when elements are copied into the array, so a chain
        // with a non-X509 certificate throws ClassCastException here.
        val certificates = (chain as List<X509Certificate>).toTypedArray()
        try {
            // The auth type is always "RSA", and the returned list is the chain the platform used
            // to verify, which can differ from the input order or contents.
            val checkServerTrusted = trustManagerExtensions.checkServerTrusted(
                certificates, "RSA", hostname
            )
            return checkServerTrusted
        } catch (ce: CertificateException) {
            // The original exception is kept as the cause, so its details stay in the stack trace.
            throw SSLPeerUnverifiedException(ce.message).apply { initCause(ce) }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Compares by trust manager reference only; trustManagerExtensions is not part of
        // equality, and hashCode uses the same identity so the two stay consistent.
        return other is AndroidCertificateChainCleaner && other.trustManager === this.trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
