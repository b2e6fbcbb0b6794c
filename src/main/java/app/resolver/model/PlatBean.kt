/*
 * Mutable holder for a platform, a required item id, an optional url and a localize flag.
 */
package app.resolver.model

data class PlatBean(
    var plat: String?,
    var itemId: String,
    var url: String?,
    var localize: Boolean?
)
