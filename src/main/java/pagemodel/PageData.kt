/*
 * Page model holding a nullable list of strings and a mutable nextKey.
 */
package pagemodel

import cool.dalrora.lib.base.IPageModel

data class PageData(
    val list: List<String>?,
    var nextKey: String?) : IPageModel {
    override fun isPageReady(): Boolean {
        // Ready when either part is absent. For example, list ["a"] with nextKey "k2" gives false,
        // and the same list with a null or empty nextKey gives true.
        return list.isNullOrEmpty() || nextKey.isNullOrEmpty()
    }
}
