/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig):
 * how a message row is laid out (centred across the row, or on the sender's side).
 */
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    public boolean showPortrait = true;
    public boolean centerInHorizontal = false;
    public boolean showSummaryWithName = true;
    public boolean showContentBubble = true;
}
