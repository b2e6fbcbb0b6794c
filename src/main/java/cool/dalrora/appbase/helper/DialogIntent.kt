package cool.dalrora.appbase.helper

import android.os.Bundle

/**
 * One dialog page waiting in DialogQueue: the link that opens it, its priority (higher first), the
 * extras and link parameters it opens with, and its animation ("centerAni", "bottomAni" or none).
 */
data class DialogIntent(
    val linkText: String,
    val levelValue: Int = 0,
    val bundleValue: Bundle? = null,
    val mapValue: Map<String, String>? = null,
    val aniTypeValue: String? = null
)
