/*
 * Holds one vote option's editable content; text is a read-only view of voteContent.
 */
package cool.dalrora.post.dialog.vote

data class VoteEntity(
    var voteContent: String,
    var showClear: Boolean = false,
    var index: Int = -1,
    var totalSize:Int = -1
) {
    val text: String
    get() {
        return voteContent
    }
}
