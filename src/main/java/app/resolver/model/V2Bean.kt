/*
 * Describes a request by protocol and url, with optional parameter and header maps.
 */
package app.resolver.model

data class V2Bean(
    val protocol: String,
    val url: String,
    val params: Map<String, String>?,
    val headers: Map<String, String>?
)
