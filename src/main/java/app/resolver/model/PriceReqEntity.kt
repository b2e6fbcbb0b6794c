/*
 * Describes a price request as an optional url and an optional header map.
 */
package app.resolver.model

data class PriceReqEntity(
    val url: String?,
    val headers: Map<String, String>?
)
