/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.feature.forward.ForwardClickActions): the
 * "forward" action on the messages picked in a conversation.
 */
package io.rong.imkit.feature.forward;

import io.rong.imkit.conversation.extension.component.moreaction.IClickActions;

public class ForwardClickActions implements IClickActions {
}
