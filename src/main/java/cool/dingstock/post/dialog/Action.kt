/*
 * The entries of a post's action sheet, with the text each shows.
 */
package cool.dingstock.post.dialog

enum class Action(val title: String) {
    NotInterested("不感兴趣"),
    ShieldingUsers("屏蔽该用户"),
    CancelShielding("取消屏蔽"),
    Report("举报"),
    Delete("删除"),
}
