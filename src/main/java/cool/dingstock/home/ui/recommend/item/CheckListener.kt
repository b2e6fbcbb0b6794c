/*
 * Callback that passes an item id and its new checked state.
 */
package cool.dingstock.home.ui.recommend.item

interface CheckListener {
    fun onCheckChanged(id: String, checked: Boolean)
}
