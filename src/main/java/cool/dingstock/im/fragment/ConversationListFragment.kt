/*
 * The private conversations of the IM store, newest first: each row shows the partner's name (its
 * id until the name is known), the latest text, the time and the unread count, and opens the
 * conversation. The list is read again each time the fragment shows; with none, the empty view
 * set by setEmptyView shows instead. TAG_ID names the list the host asked for (dcFriend,
 * dcStranger); the IM store keeps no tags, so both list every private conversation.
 */
package cool.dingstock.im.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cool.dingstock.appbase.adapter.dc.DcBaseBinderAdapter
import cool.dingstock.appbase.adapter.itembinder.BaseViewBindingItemBinder
import cool.dingstock.appbase.helper.IMHelper
import cool.dingstock.im.R
import cool.dingstock.im.databinding.ConversationlistItemBinding
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ConversationListFragment : Fragment() {

    private var emptyView: View? = null

    private val adapter by lazy {
        DcBaseBinderAdapter(arrayListOf()).apply { addItemBinder(Conversation::class.java, ConversationBinder()) }
    }

    fun setEmptyView(view: View) {
        emptyView = view
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = FrameLayout(requireContext())
        root.addView(RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ConversationListFragment.adapter
        })
        emptyView?.let { root.addView(it) }
        return root
    }

    override fun onResume() {
        super.onResume()
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(t: List<Conversation>) {
                val list = t.filter { it.conversationType == Conversation.ConversationType.PRIVATE }
                adapter.setList(list)
                emptyView?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }

            override fun onError(errorCode: RongIMClient.ErrorCode) {}
        })
    }

    /** A conversation row; above 99 unread the large badge with the dot text shows. */
    private class ConversationBinder : BaseViewBindingItemBinder<Conversation, ConversationlistItemBinding>() {
        override fun onConvert(vb: ConversationlistItemBinding, data: Conversation) {
            vb.titleText.text = RongUserInfoManager.getInstance().getUserInfo(data.targetId)?.name ?: data.targetId
            vb.contentText.text = (data.latestMessage as? TextMessage)?.content ?: ""
            vb.dateText.text = SimpleDateFormat("HH:mm", Locale.CHINA).format(Date(data.sentTime))
            val count = data.unreadMessageCount
            vb.unreadLayout.visibility = if (count > 0) View.VISIBLE else View.GONE
            if (count > 99) {
                vb.unreadBackground.setImageResource(R.drawable.rc_unread_count_bg_large)
                vb.unreadCount.text = vb.root.context.getString(R.string.rc_conversation_unread_dot)
            } else {
                vb.unreadBackground.setImageResource(R.drawable.rc_unread_count_bg_normal)
                vb.unreadCount.text = count.toString()
            }
            vb.root.setOnClickListener { IMHelper.navigationChatDetail(it.context, 1, data.targetId) }
        }

        override fun createBinding(parent: ViewGroup, viewType: Int): ConversationlistItemBinding =
            ConversationlistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
