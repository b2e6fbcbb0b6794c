/*
 * Results of the post menu actions posted to PostItemViewModel.overlay. Each carries success, a
 * message that may be null, and the post's list position.
 */
package cool.dingstock.post.dialog

/**
 * Sealed, so a when over these values can cover all four cases without else.
 */
sealed class PostOverlayType {
    /**
     * 帖子屏蔽结果
     */
    data class PostBlockResult(
        val isSuccess: Boolean,
        val msg: String?,
        val position: Int?
    ): PostOverlayType()

    /**
     * 帖子删除结果
     */
    data class PostDeleteResult(
        val isSuccess: Boolean,
        val msg: String?,
        val position: Int?
    ): PostOverlayType()

    /**
     * 帖子举报结果
     */
    data class PostReportResult(
        val isSuccess: Boolean,
        val msg: String?,
        val position: Int?
    ): PostOverlayType()

    /**
     * 用户屏蔽结果
     */
    data class UserBlockResult(
        val isSuccess: Boolean,
        val msg: String?,
        val position: Int?
    ): PostOverlayType()
}
