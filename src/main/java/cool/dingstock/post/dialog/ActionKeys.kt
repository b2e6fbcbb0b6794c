/*
 * Constant keys under which a post's list position and entity are stored.
 */
package cool.dingstock.post.dialog

object ActionKeys {

    // 帖子的position
    const val POSITION_KEY = "ACTION_POSITION"

    /**
     * 帖子实体类
     */
    const val ENTITY_KEY = "ACTION_ENTITY"
}
