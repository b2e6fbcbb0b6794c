/*
 * Enumerates the screens where content is shown, one constant each.
 */
package cool.dalrora.appbase.entity.bean.circle

enum class ShowWhere{
    RECOMMEND,//推荐
    DETAIL,//详情
    MINE,//个人
    COMMENT,//评论
    FASHION,
    FOLLOW,//关注
    TALK_DETAILS,//话题详情
    FIND //发现
}
