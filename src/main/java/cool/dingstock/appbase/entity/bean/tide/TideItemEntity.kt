/*
 * A trade (release) entry with likes and the user's subscription.
 */
package cool.dingstock.appbase.entity.bean.tide

data class TideItemEntity(
    var id: String = "",
    var title: String? = null,
    var company: String? = null,
    var price: String? = null,
    var saleDate: Long? = null,
    var linkUrl: String? = null,
    var likeCount: Int = 0,
    var dislikeCount: Int = 0,
    var liked: Boolean = false,
    var disliked: Boolean = false,
    var isSubscribe: Boolean = false,
    var isFooter: Boolean = false,
    var stickySection: Long = 0L,
) {
    /** The fields a detail page needs, to pass along. */
    fun sketch(): TideItemEntity = TideItemEntity(id = id, title = title, company = company, price = price, saleDate = saleDate, linkUrl = linkUrl)
    companion object {
        /** An empty entry (the section footer). */
        fun newInstance(): TideItemEntity = TideItemEntity(isFooter = true)
    }
}
