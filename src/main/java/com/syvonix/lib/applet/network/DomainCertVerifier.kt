/*
 * Verifies TLS hostnames by pinning: a certificate stored for the host, found through
 * host.finContext.domainCrtChecker, must appear in the server's peer chain, with OkHostnameVerifier as
 * both fallback and extra check. Hosts listed in host.appConfig.domains must have a stored
 * certificate, while other hosts without one get only the standard check. Rejections and expiry
 * are reported through the optional VerifyCallback.
 */
package com.syvonix.lib.applet.network

import com.syvonix.lib.applet.db.entity.DomainCrt
import okhttp3.internal.tls.OkHostnameVerifier
import com.syvonix.lib.applet.main.host.Host
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession

internal class DomainCertVerifier(private val host: Host, private val callback: VerifyCallback? = null) :
    HostnameVerifier {

    /**
     * Exact, case-sensitive match against the configured list; a blank hostname or a null list
     * gives false.
     */
    private fun isConfiguredDomain(hostname: String?): Boolean {
        return if (hostname.isNullOrBlank()) {
            false
        } else {
            host.finContext.domainChecker?.domains?.find {
                it == hostname
            } != null
        }
    }

    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        val peerCertificateChain = try {
            session?.peerCertificates
        } catch (e: SSLPeerUnverifiedException) {
            e.printStackTrace()
            null
        }
        // Without peer certificates there is nothing to compare against
        if (peerCertificateChain.isNullOrEmpty()) {
            return verifyDefault(hostname, session)
        }
        val domainCrtChecker = host.finContext.domainCrtChecker
        val domainCrt = domainCrtChecker?.findCrtByDomain(hostname)
        val configuredDomain = isConfiguredDomain(hostname)
        // A listed host with no stored certificate is rejected, while an unlisted one only gets
        // the standard hostname check.
        if (configuredDomain) {
            if (domainCrtChecker == null || domainCrt == null) {
                callback?.onVerifyFailed()
                return false
            }
        } else {
            if (domainCrtChecker == null || domainCrt == null) {
                return verifyDefault(hostname, session)
            }
        }

        val certificate = loadCertificate(domainCrt)
        if (certificate == null) {
            callback?.onVerifyFailed()
            return false
        }

        // A non-null result means expiry or hostname checks already decided; false short-circuits,
        // and an expired certificate for an unlisted host fires onCertExpired and then lets
        // OkHostnameVerifier decide.
        val checkResult = checkCertificate(hostname, domainCrt, certificate, configuredDomain)
        if (checkResult != null) {
            return checkResult && verifyDefault(hostname, session)
        }
        // Passes if any certificate in the peer chain, not only the leaf, equals the stored one.
        return peerCertificateChain.any {
            CertDecoder.isSameCertificate(certificate, it)
        }.also {
            if (!it) {
                callback?.onVerifyFailed()
            }
        }
    }

    private fun verifyDefault(hostname: String?, session: SSLSession?): Boolean {
        return hostname != null && session != null && OkHostnameVerifier.verify(hostname, session)
    }

    private fun loadCertificate(domainCrt: DomainCrt): X509Certificate? {
        return host.finContext.domainCrtChecker.let {
            CertDecoder.parse(it?.openCrtStream(domainCrt))
        }
    }

    /**
     * Returns a verdict or null to continue; expiry gives false for listed hosts but true for
     * unlisted ones, and a stored certificate not valid for hostname fires onVerifyFailed.
     */
    private fun checkCertificate(
        hostname: String?,
        domainCrt: DomainCrt,
        certificate: X509Certificate,
        configuredDomain: Boolean
    ): Boolean? {
        if (domainCrt.expired) {
            return if (configuredDomain) {
                callback?.onCertExpired()
                false
            } else {
                callback?.onCertExpired()
                true
            }
        }

        if (hostname == null || !OkHostnameVerifier.verify(hostname, certificate)) {
            callback?.onVerifyFailed()
            return false
        }
        return null
    }

    /**
     * onVerifyFailed fires on the pinning paths only; rejections by verifyDefault report nothing.
     */
    interface VerifyCallback {
        fun onCertExpired()
        fun onVerifyFailed()
    }
}
