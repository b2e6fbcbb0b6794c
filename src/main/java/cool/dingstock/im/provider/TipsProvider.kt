/*
 * Renders TipsMessage content in the chat list as a centered line of text with no avatar or
 * bubble. isMessageViewType picks out tips messages, and onCreateMessageContentViewHolder inflates
 * the tips layout. bindMessageContentViewHolder then writes the message's tips string into that
 * layout. Clicks and long clicks are reported as handled, and the conversation summary is a fixed
 * label.
 */
package cool.dingstock.im.provider

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import cool.dingstock.im.R
import cool.dingstock.im.message.TipsMessage

import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class TipsProvider : BaseMessageItemProvider<TipsMessage?>() {

    /**
     * These display flags are set once per provider instance, before any message is bound.
     */
    init {
        mConfig.showPortrait = false
        mConfig.centerInHorizontal = true
        mConfig.showSummaryWithName = false
        mConfig.showContentBubble = false
    }

    override fun bindMessageContentViewHolder(
        holder: ViewHolder?,
        contentHolder: ViewHolder?,
        message: TipsMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ) {
        uiMessage?.messageDirection
        // A null holder skips the write, and a null message sets the text to null.
        val tips = holder?.getView<TextView>(R.id.tips)
        tips?.text = message?.tips
    }

    override fun onItemClick(
        holder: ViewHolder?,
        message: TipsMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // Returning true marks the tap as handled.
        return true
    }

    override fun onItemLongClick(
        holder: ViewHolder?,
        t: TipsMessage?,
        uiMessage: UiMessage?,
        position: Int,
        list: List<UiMessage>?,
        listener: IViewProviderListener<UiMessage>?
    ): Boolean {
        // The long press is likewise reported as handled.
        return true
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is TipsMessage
    }

    override fun onCreateMessageContentViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        return ViewHolder(
            parent?.context,
            LayoutInflater.from(parent?.context)
                .inflate(R.layout.tips_message_layout, parent, false)
        )
    }

    override fun getSummarySpannable(context: Context?, message: TipsMessage?): Spannable {
        // The summary ignores the message content and always uses this label.
        return SpannableString("[消息提示]")
    }
}
