/*
 * Extends the conversation list adapter with a hideStranger flag that affects when the list counts
 * as empty.
 */
package cool.dingstock.im.adapter

import io.rong.imkit.conversationlist.ConversationListAdapter

class ConversationListNewAdapter : ConversationListAdapter() {
    var hideStranger = false
        set(value) {
            if (field != value) {
                field = value
            }
            // Runs on every assignment, even when the value is unchanged.
            notifyDataSetChanged()
        }

    override fun isEmpty(): Boolean {
        return super.isEmpty() && hideStranger
    }
}
