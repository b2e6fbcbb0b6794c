/*
 * Callback contract for header taps; implementers receive the URL, title and index, or tab
 * involved.
 */
package cool.dingstock.mine.itemView

interface MineHeaderClickListener {
    fun onLinkClick(url: String)
    fun onItemClick(title: String, index: Int)
    fun onTabClick(tab: String)
    fun onAvatarClick()
    fun onMenuClick(linkUrl: String)
    fun onMoreClick()
    fun onSignClick()
}
