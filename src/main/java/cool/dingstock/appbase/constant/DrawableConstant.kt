/*
 * Lists eighteen like-icon drawable ids in a fixed order.
 */
package cool.dingstock.appbase.constant

import cool.dingstock.appbase.R

/**
 * Valid indices are 0 to 17; any other index throws, so a counter-derived index should be taken
 * modulo likeIconIds.size.
 */
val likeIconIds = intArrayOf(
        R.drawable.like_icon_1,
        R.drawable.like_icon_2,
        R.drawable.like_icon_3,
        R.drawable.like_icon_4,
        R.drawable.like_icon_5,
        R.drawable.like_icon_6,
        R.drawable.like_icon_7,
        R.drawable.like_icon_8,
        R.drawable.like_icon_9,
        R.drawable.like_icon_10,
        R.drawable.like_icon_11,
        R.drawable.like_icon_12,
        R.drawable.like_icon_13,
        R.drawable.like_icon_14,
        R.drawable.like_icon_15,
        R.drawable.like_icon_16,
        R.drawable.like_icon_17,
        R.drawable.like_icon_18
)
