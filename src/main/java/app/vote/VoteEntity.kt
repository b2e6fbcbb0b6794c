/*
 * Holds one vote option's text and display state; index and totalSize default to -1.
 */
package app.vote

data class VoteEntity(
    var voteContent: String,

    //展示清除按钮
    var showClear:Boolean = false,

    //当前索引
    var index:Int = -1,

    //总数
    var totalSize:Int = -1
)
