/*
 * Callback for a vote click: option index, option, source type and list position.
 */
package cool.dingstock.post.adapter

import cool.dingstock.appbase.entity.bean.circle.VoteOptionEntity

fun interface VoteClickListener {
    fun onVoteClick(index: Int, voted: VoteOptionEntity?, fromType: String?, position : Int)
}
