/*
 * Keeps a list of domain certificates and returns the first entry whose domain pattern matches a
 * given host name. It can also turn an entry's certificate text into a byte stream through
 * CertDecoder. Until setCrts supplies a non-null list, every lookup returns null.
 */
package com.syvonix.lib.applet.domain

import com.syvonix.lib.applet.db.entity.DomainCrt
import com.syvonix.lib.applet.network.CertDecoder
import java.io.ByteArrayInputStream
import java.io.InputStream

class DomainCertStore {

    private var crts: List<DomainCrt>? = null

    fun setCrts(crts: List<DomainCrt>?) {
        this.crts = crts
    }

    fun findCrtByDomain(domain: String?): DomainCrt? {
        if (domain.isNullOrBlank()) {
            return null
        }

        crts?.forEach {
            val regex = it.domain
                .removePrefix("http://")
                .removePrefix("https://")
                .substringBefore("/")
                .substringBefore(":")
                .substringBefore("：")
                .replace(".", "\\.")
                .replace("*", ".*")
            if (Regex(regex).matches(domain)) {
                return it
            }
        }
        return null
    }

    fun openCrtStream(domainCrt: DomainCrt): InputStream? {
        // Spaces and line breaks are stripped so the decoder gets one continuous base64 string; if
        // nothing is left, no stream is opened.
        val crt = domainCrt.crt.orEmpty().replace(" ".toRegex(), "")
        val pureBase64 = crt.replace("\n".toRegex(), "")
        if(pureBase64.isBlank()) {
            return null
        }
        return try {
            ByteArrayInputStream(CertDecoder.decode(pureBase64))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

}
