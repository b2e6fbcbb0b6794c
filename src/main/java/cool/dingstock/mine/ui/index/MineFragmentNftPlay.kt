/*
 * Loads an NFT avatar URL into a PAGView, then starts playback.
 */
package cool.dingstock.mine.ui.index

import cool.dalrora.loadUrl
import org.libpag.PAGView

suspend fun playNftAvatar(view: PAGView, nftAvatar: String) {
    view.loadUrl(nftAvatar)
    view.play()
}
