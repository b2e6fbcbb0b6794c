/*
 * Package settings of an applet a local-interface handler provides: lazy loading of subpackages and
 * the entry page.
 */
package com.syvonix.lib.applet.sdk.model

data class FetchPackageConfig(
    val isLazyLoading: Boolean?,
    val entryPagePath: String?
)
