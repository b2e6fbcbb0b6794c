/*
 * The private conversations of the IM store, newest first, in the IM kit's conversation list
 * adapter (ConversationListNewAdapter: each row from the kit's row providers, the app's
 * PrivateConversationProvider once the IM set-up put it in; a row opens its conversation). TAG_ID
 * names the list the host asked for: dcStranger lists the conversations filed under the
 * dcStranger tag; dcFriend lists the others, under one row (StrangerAdapter) that gathers the
 * stranger conversations when there are any. The list is read again each time the fragment shows;
 * with nothing to show, the empty view set by setEmptyView shows instead.
 */
package cool.dingstock.im.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.im.adapter.ConversationListNewAdapter
import cool.dingstock.im.adapter.StrangerAdapter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier
import io.rong.imlib.model.ConversationTagInfo

class ConversationListFragment : Fragment() {

    private var emptyView: View? = null

    private val tagId: String by lazy { arguments?.getString("TAG_ID") ?: "dcFriend" }

    private val adapter = ConversationListNewAdapter()

    private val strangerAdapter = StrangerAdapter(emptyList())

    private val concatAdapter = ConcatAdapter(adapter)

    fun setEmptyView(view: View) {
        emptyView = view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        root.addView(RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = concatAdapter
        })
        emptyView?.let { root.addView(it) }
        return root
    }

    override fun onResume() {
        super.onResume()
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(t: List<Conversation>) {
                val context = context ?: return
                val (strangers, others) = t.filter { it.conversationType == Conversation.ConversationType.PRIVATE }
                    .partition { isStranger(it) }
                if (tagId == "dcStranger") {
                    adapter.setDataCollection(strangers.map { BaseUiConversation(context, it) })
                } else {
                    adapter.setDataCollection(others.map { BaseUiConversation(context, it) })
                    strangerAdapter.conversations = strangers.map { BaseUiConversation(context, it) }
                    concatAdapter.removeAdapter(strangerAdapter)
                    if (strangers.isNotEmpty()) concatAdapter.addAdapter(0, strangerAdapter)
                }
                adapter.hideStranger = tagId == "dcStranger" || strangers.isEmpty()
                emptyView?.visibility = if (adapter.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
    }

    /** Whether the conversation is filed under the dcStranger tag. */
    private fun isStranger(conversation: Conversation): Boolean {
        var stranger = false
        RongCoreClient.getInstance().getTagsFromConversation(
            ConversationIdentifier(conversation.conversationType, conversation.targetId),
            object : IRongCoreCallback.ResultCallback<List<ConversationTagInfo>>() {
                override fun onSuccess(t: List<ConversationTagInfo>) {
                    stranger = t.any { it.tagInfo.tagId == "dcStranger" }
                }

                override fun onError(coreErrorCode: IRongCoreEnum.CoreErrorCode) {}
            })
        return stranger
    }
}
