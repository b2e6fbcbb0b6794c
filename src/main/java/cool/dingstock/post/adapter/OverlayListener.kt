/*
 * Callback for a click on a post's overlay; the post may be null.
 */
package cool.dingstock.post.adapter

import cool.dingstock.appbase.entity.bean.circle.CircleDynamicBean

fun interface OverlayListener {
    fun onOverlayClick(m : CircleDynamicBean?, position : Int)
}
