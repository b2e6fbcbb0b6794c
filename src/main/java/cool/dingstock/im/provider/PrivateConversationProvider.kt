package cool.dingstock.im.provider

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.TextView.BufferType

import androidx.core.content.ContextCompat

import cool.dingstock.im.R
import cool.dingstock.lib_base.util.TimeUtils

import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversationlist.model.BaseUiConversation
import io.rong.imkit.widget.adapter.IViewProvider
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.Message.SentStatus
import io.rong.message.ImageMessage
import io.rong.message.TextMessage

class PrivateConversationProvider : IViewProvider<BaseUiConversation> {

    /**
     * 当前会话的最新消息的发送状态
     * @param holder
     * @param uiConversation
     */
    private fun setSentStatusIcon(holder: ViewHolder, uiConversation: BaseUiConversation, sentStatus: SentStatus?) {
        val view = holder.getView<TextView>(R.id.rc_conversation_content)
        // Rows are recycled, so a status icon left by an earlier conversation is cleared first.
        view.setCompoundDrawables(null, null, null, null)
        // The icon is shown only when there is a status, no pending draft and non-empty content.
        // Otherwise the line stays without an icon.
        if (sentStatus !== null && TextUtils.isEmpty(uiConversation.mCore.draft) && !TextUtils.isEmpty(uiConversation.mConversationContent)) {
            var drawable: Drawable? = null
            if (sentStatus === SentStatus.FAILED) {
                drawable = ContextCompat.getDrawable(holder.context, R.drawable.rc_ic_warning)
            } else if (sentStatus === SentStatus.SENDING) {
                drawable = ContextCompat.getDrawable(holder.context, R.drawable.rc_conversation_list_msg_sending)
            }
            if (drawable != null) {
                // Bounds come from the warning bitmap's width, so the sending icon gets the same
                // square size (width × width) as the warning icon.
                val bitmap =
                    BitmapFactory.decodeResource(holder.context.getResources(), R.drawable.rc_ic_warning)
                val width = bitmap.width
                drawable.setBounds(0, 0, width, width)
                // Gap of 10 px between the icon and the text.
                view.setCompoundDrawablePadding(10)
                view.setCompoundDrawables(drawable, null, null, null)
            }
        }
    }

    override fun bindViewHolder(
        holder: ViewHolder,
        uiConversation: BaseUiConversation,
        position: Int,
        list: List<BaseUiConversation?>?,
        listener: IViewProviderListener<BaseUiConversation?>?
    ) {
        holder.setText(R.id.rc_conversation_title, uiConversation.mCore.conversationTitle)
        // An empty portrait URL falls back to the default avatar drawn as a circle.
        if (!TextUtils.isEmpty(uiConversation.mCore.portraitUrl)) {
            RongConfigCenter.featureConfig().kitImageEngine
                .loadConversationListPortrait(
                    holder.context, uiConversation.mCore.portraitUrl,
                    holder.getView(R.id.rc_conversation_portrait), uiConversation.mCore
                )
        } else {
            val defaultAvater =
                R.drawable.default_avatar
            holder.setImageBitmapCircle(R.id.rc_conversation_portrait, defaultAvater)
        }
        // Clicks are forwarded only when a conversation-list listener is registered.
        holder.getView<View>(R.id.rc_conversation_portrait).setOnClickListener { view ->
            if (RongConfigCenter.conversationListConfig().getListener() != null) {
                RongConfigCenter.conversationListConfig().getListener()
                    .onConversationPortraitClick(
                        holder.context,
                        uiConversation.mCore.conversationType,
                        uiConversation.mCore.targetId
                    )
            }
        }
        holder.getView<View>(R.id.rc_conversation_portrait).setOnLongClickListener { view ->
            if (RongConfigCenter.conversationListConfig().getListener() != null) {
                return@setOnLongClickListener RongConfigCenter.conversationListConfig()
                    .getListener().onConversationPortraitLongClick(
                        holder.context,
                        uiConversation.mCore.conversationType,
                        uiConversation.mCore.targetId
                    )
            }
            // With no listener the long click is not consumed.
            false
        }

        // For text and image messages, the summary already in mConversationContent is shown.
        if (uiConversation.mCore.latestMessage is TextMessage || uiConversation.mCore.latestMessage is ImageMessage) {
            setSentStatusIcon(holder, uiConversation, uiConversation.mCore.sentStatus)
            holder.setText(
                R.id.rc_conversation_content, uiConversation.mConversationContent,
                BufferType.SPANNABLE
            )
        } else {
            // For other latest messages, up to 50 recent messages are fetched and the first text
            // or image one in the result is shown. If none of them qualify, or the call fails, the
            // content line is left unchanged.
            RongIMClient.getInstance().getLatestMessages(
                uiConversation.mCore.conversationType,
                uiConversation.mCore.targetId, 50,
                object : RongIMClient.ResultCallback<List<Message>>() {
                    override fun onSuccess(messages: List<Message>) {
                        for (message in messages) {
                            // Its summary comes from the conversation config's getMessageSummary,
                            // and its own sent status drives the icon.
                            if (message.content is TextMessage || message.content is ImageMessage) {
                                val digest =
                                    RongConfigCenter.conversationConfig().getMessageSummary(
                                        holder.context, message.content
                                    )
                                setSentStatusIcon(
                                    holder, uiConversation, message.sentStatus
                                )
                                holder.setText(
                                    R.id.rc_conversation_content,
                                    digest,
                                    BufferType.SPANNABLE
                                )
                                break
                            }
                        }
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode) {
                    }
                })
        }

        val count = uiConversation.mCore.unreadMessageCount
        if (count > 0) {
            holder.setVisible(R.id.rc_conversation_unread, true)
            // Counts above 99 show the dot string on the large background. For example, 120 shows
            // the dot, while 99 shows "99".
            if (count > 99) {
                holder.setImageResource(R.id.rc_conversation_unread_bg, R.drawable.rc_unread_count_bg_large)
                holder.setText(R.id.rc_conversation_unread_count, holder.context.getString(R.string.rc_conversation_unread_dot))
            } else {
                holder.setImageResource(R.id.rc_conversation_unread_bg, R.drawable.rc_unread_count_bg_normal)
                holder.setText(R.id.rc_conversation_unread_count, count.toString())
            }
        } else {
            // A zero or negative count hides the badge.
            holder.setVisible(R.id.rc_conversation_unread, false)
        }
        holder.setText(R.id.rc_conversation_date, TimeUtils.formatRelativeTime(uiConversation.mCore.sentTime))

        // Pinned conversations get the secondary background. The else branch resets recycled rows
        // to white.
        if (uiConversation.mCore.isTop) {
            holder.getConvertView().setBackgroundColor(ContextCompat.getColor(holder.context,
                R.color.color_sec_bg))
        } else {
            holder.getConvertView().setBackgroundColor(ContextCompat.getColor(holder.context, R.color.white))
        }
    }

    override fun isItemViewType(item: BaseUiConversation): Boolean {
        // This provider handles only private conversations.
        return Conversation.ConversationType.PRIVATE === item.mCore.conversationType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.conversationlist_item, parent, false)
        return ViewHolder.createViewHolder(parent.context, v)
    }

}
