package cool.dingstock.post.adapter

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean

/**
 * 帖子列表中的点击事件, 如点赞, 转发, 跳转评论页等
 */
interface PostListener {

    /**
     * 打开帖子/图集 等帖子详情
     */
    fun onPostOpen(m: CircleDynamicBean, position: Int)

    /**
     * 点赞/取消点赞
     */
    fun onPostLike(m: CircleDynamicBean, position: Int)

    /**
     * 打开评论列表
     */
    fun onPostComment(m: CircleDynamicBean, position: Int){}

    /**
     * 打开分享
     */
    fun onPostShare(m: CircleDynamicBean, position: Int)

}
