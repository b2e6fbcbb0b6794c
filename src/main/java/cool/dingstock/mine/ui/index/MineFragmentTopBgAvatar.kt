/*
 * Makes the same avatar choice as loadTopBg, but the caller supplies the NFT key and an optional
 * image URL, so nothing is null-asserted. With no cached PAG file and a null bigAvatarUrl, no
 * image load is started at all.
 */
package cool.dingstock.mine.ui.index

import com.bumptech.glide.Glide
import cool.dalrora.PagCacheManager
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.mine.R

suspend  fun MineFragment.loadTopBgAvatar(nftAvatar: String,bigAvatarUrl:String?) {
    val cacheFile = PagCacheManager.getCachePagFile(nftAvatar)
    viewBinding.apply {
        if (cacheFile == null) {
            mingPagBigAvatar.setGoneIf()
            if (bigAvatarUrl != null) {
                mineAvatarIv.setInvisibleIf()
                Glide.with(this@loadTopBgAvatar)
                    .load(bigAvatarUrl)
                    .error(R.drawable.default_avatar)
                    .placeholder(R.drawable.default_avatar)
                    .into(viewBinding.mineAvatarIv)
            }
        } else {
            mingPagBigAvatar.setInvisibleIf()
            mingPagBigAvatar.run {
                // The cached file becomes the composition and is set to loop with repeat count 0,
                // then playback starts.
                composition = cacheFile
                setRepeatCount(0)
                play()
            }
        }
    }
}
