/*
 * Outcome of checking a url against the applet's domain lists: legal, in the blacklist, or
 * missing from the allowed domains.
 */
package com.syvonix.lib.applet.domain

enum class DomainCheckResult(private val errorMessage: String) {
    LEGAL(""),
    ILLEGAL_IN_BLACKLIST("url in domain blacklist"),
    ILLEGAL_NOT_IN_DOMAIN_LIST("url not in domain list");

    fun isLegal(): Boolean = this == LEGAL

    fun isValid(): Boolean = isLegal()

    fun getErrorMessage(): String = errorMessage
}
