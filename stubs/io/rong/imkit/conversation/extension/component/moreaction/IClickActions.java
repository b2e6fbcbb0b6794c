/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversation.extension.component.moreaction.IClickActions):
 * an action offered on the messages picked in a conversation (forward, delete...).
 */
package io.rong.imkit.conversation.extension.component.moreaction;

public interface IClickActions {
}
