/*
 * A mini game's game.json: screen orientation, whether the status bar shows, network timeouts,
 * subpackages.
 */
package com.syvonix.lib.applet.model

data class GameConfig(
    /** "portrait" (default), "landscape", "landscapeLeft" or "landscapeRight". */
    val deviceOrientation: String? = null,
    val showStatusBar: Boolean? = null,
    val networkTimeout: Map<String, Long>? = null,
    val subpackages: List<Map<String, Any?>>? = null
)
