/*
 * The video of a post with the post itself.
 */
package cool.dingstock.appbase.entity.bean.circle

import cool.dingstock.lib_base.entity.bean.circle.CircleVideoBean

data class CircleDynamicVideoDetailBean(
    var video: CircleVideoBean? = null,
    var dynamic: CircleDynamicBean? = null,
)
