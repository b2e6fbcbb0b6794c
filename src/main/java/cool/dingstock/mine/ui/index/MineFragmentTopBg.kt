/*
 * Fills the profile top avatar. When PagCacheManager has a cached PAG file for the NFT avatar URL,
 * that file plays in the big PAG view. Otherwise avatarUrl is loaded with Glide into mineAvatarIv,
 * with default_avatar passed to both x and v0.
 */
package cool.dingstock.mine.ui.index

import com.bumptech.glide.Glide
import cool.dalrora.PagCacheManager
import cool.dingstock.appbase.entity.bean.circle.CircleDynamicDetailUserBean
import cool.dingstock.appbase.ext.setGoneIf
import cool.dingstock.appbase.ext.setInvisibleIf
import cool.dingstock.mine.R

suspend fun MineFragment.loadTopBg(userInfo: CircleDynamicDetailUserBean?) {

    // Callers must pass a user with a non-null nftAvatarUrl, otherwise the !! throws before any
    // view changes.
    val cacheFile = PagCacheManager.getCachePagFile(userInfo?.nftAvatarUrl!!)

    viewBinding.run {
        if (cacheFile == null) {
            mineAvatarIv.setInvisibleIf()
            mingPagBigAvatar.setGoneIf()
            Glide.with(this@loadTopBg)
                .load(userInfo!!.avatarUrl ?: "")
                .error(R.drawable.default_avatar)
                .placeholder(R.drawable.default_avatar)
                .into(mineAvatarIv)

        } else {

            mineAvatarIv.setGoneIf()
            mingPagBigAvatar.setInvisibleIf()
            mingPagBigAvatar.run {
                // A repeat count of 0 makes libpag loop the animation without end.
                setRepeatCount(0)
                composition = cacheFile
                play()
            }
        }
    }
}
