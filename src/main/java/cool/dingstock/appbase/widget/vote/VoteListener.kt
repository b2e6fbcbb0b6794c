/*
 * Callback for vote clicks with view, position and status, and for clearing.
 */
package cool.dingstock.appbase.widget.vote

import android.view.View

interface VoteListener {

    fun onVoteClick(view: View, position:Int, status: Boolean)

    fun onVoteCleared()
}
