/*
 * Adds a suspending PAGView helper that fetches the file through PagCacheManager, then sets the
 * listener, repeat count and composition, and can start playback.
 */
package cool.dalrora

import org.libpag.PAGView

suspend fun PAGView.loadUrl(
    url: String,
    enableCache: Boolean = false,
    loop: Int = 1,
    listener: PAGView.PAGViewListener? = null,
    autoPlay: Boolean = false
) {
    setCacheEnabled(enableCache)
    val pagFile = PagCacheManager.getCachePagFile(url)
    if (listener != null) this.addListener(listener)
    setRepeatCount(loop)
    setComposition(pagFile)
    if (autoPlay) {
        play()
    }
}
