/*
 * Callback receiving the adapter position of a vote row to delete.
 */
package cool.dalrora.post.dialog.vote

interface ClickDeleteVoteItem {
    fun onDeleteClick(position: Int)
}
