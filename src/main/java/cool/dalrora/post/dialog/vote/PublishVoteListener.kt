/*
 * Callback handed the finished list of vote entries when publishing.
 */
package cool.dalrora.post.dialog.vote

import app.vote.VoteEntity

interface PublishVoteListener {
    fun onPublish(voteList: MutableList<VoteEntity>)
}
