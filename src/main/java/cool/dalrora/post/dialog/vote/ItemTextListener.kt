/*
 * Writes each edited text straight into the bound entity's contentText.
 */
package cool.dalrora.post.dialog.vote

import app.vote.VoteEntity

class ItemTextListener(private val item: VoteEntity) : TextChangListener {
    override fun onTextChange(text: String) {
        item.voteContent = (text)
    }
}
