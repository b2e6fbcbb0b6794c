/*
 * Shows one aggregated row for stranger conversations in a RecyclerView: a fixed title and icon,
 * the summed unread count, a preview from the first conversation and its send time. Tapping the
 * row logs an analytics event and opens MyConversationListActivity with the stranger tag and title
 * extras. Binding reads the shared conversations list each time, so assigning a new list takes
 * effect on the next rebind. When the first conversation's latest message is not text, the preview
 * is filled later by an asynchronous message fetch.
 */
package cool.dingstock.im.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop as n_2
import com.bumptech.glide.request.RequestOptions

import cool.dingstock.im.R
import cool.dingstock.im.activity.MyConversationListActivity
import cool.dingstock.im.databinding.ConversationlistItemBinding
import cool.dingstock.lib_base.util.DateUtils

import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.ImageMessage
import io.rong.message.TextMessage

import analytics.AnalyticsTracker

class StrangerAdapter(uiConversations: List<BaseUiConversation>) :
    RecyclerView.Adapter<StrangerAdapter.ViewHolder>() {

    /**
     * Can be replaced from outside, but nothing here notifies the RecyclerView, so the row only
     * reflects a new list after a rebind.
     */
    var conversations: List<BaseUiConversation> = uiConversations

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ConversationlistItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Always exactly one row, however many conversations there are and even with none, since all
     * of them are folded into it.
     */
    override fun getItemCount(): Int = 1


    inner class ViewHolder(val binding: ConversationlistItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The click handler, title and icon are set first so they are present even when the list
         * is empty and the method returns early.
         */
        fun bind() {
            binding.root.setOnClickListener {
                AnalyticsTracker.trackEvent("MessageP_click_StrangerMessage")
                itemView.context.run {
                    startActivity(
                        Intent(itemView.context, MyConversationListActivity::class.java).apply {
                            putExtra("TAG_ID", "dcStranger")
                            putExtra("title", "陌生人消息")
                        }
                    )
                }
            }
            binding.titleText.text = "陌生人消息"
            Glide.with(itemView.context).load(R.drawable.ic_icon_stranger)
                .apply(RequestOptions.bitmapTransform(n_2())).into(binding.portraitImage)

            // With no conversations, the unread badge, preview text and date keep whatever the
            // view already showed.
            if (conversations.isEmpty()) return
            var count = 0
            // Sums unread counts across all conversations, for example 60 and 50 give 110.
            for (uiConversation in conversations) {
                count += uiConversation.mCore.getUnreadMessageCount()

            }
            if (count > 0) {
                binding.unreadLayout.visibility = View.VISIBLE
                // Above 99 the large badge with the dot string replaces the number, so a total of
                // 110 shows the dot text while 30 shows "30".
                if (count > 99) {
                    binding.unreadBackground.setImageResource(R.drawable.rc_unread_count_bg_large)
                    binding.unreadCount.text =
                        itemView.context.getString(R.string.rc_conversation_unread_dot)
                } else {
                    binding.unreadBackground.setImageResource(R.drawable.rc_unread_count_bg_normal)
                    binding.unreadCount.text = count.toString()
                }
            } else {
                binding.unreadLayout.visibility = View.GONE
            }

            // show the latest message of the first conversation
            val uiConversation = conversations[0]
            // A text latest message uses the already prepared conversation content directly, with
            // no extra client call.
            if (uiConversation.mCore.getLatestMessage() is TextMessage ||
                (uiConversation.mCore.latestMessage as Any?) is RongIMClient
            ) {
                binding.contentText.setText(
                    uiConversation.mConversationContent,
                    TextView.BufferType.SPANNABLE
                )
            } else {
                // Otherwise asks the client for up to 50 recent messages of the first
                // conversation, and the result arrives later through the callback.
                RongIMClient.getInstance().getLatestMessages(
                    uiConversation.mCore.conversationType,
                    uiConversation.mCore.targetId,
                    50,
                    object : RongIMClient.ResultCallback<List<Message>>() {
                        override fun onSuccess(messages: List<Message>) {
                            var i = 0
                            // Walks the messages in their returned order and shows the summary of
                            // the first text or image message; if none matches, the preview is
                            // left unchanged.
                            while (i < messages.size) {
                                if (messages[i].content is TextMessage ||
                                    messages[i].content is ImageMessage
                                ) {
                                    binding.contentText.setText(
                                        RongConfigCenter.conversationConfig()
                                            .getMessageSummary(
                                                binding.root.context,
                                                messages[i].content
                                            ),
                                        TextView.BufferType.SPANNABLE
                                    )
                                    break
                                }
                                i++
                            }
                        }

                        override fun onError(coreErrorCode: RongIMClient.ErrorCode) {}
                    })
            }
            // Set synchronously from the first conversation's core, so the date is shown before
            // the asynchronous preview arrives.
            binding.dateText.text = DateUtils.formatTime(uiConversation.mCore.sentTime)
        }
    }
}
