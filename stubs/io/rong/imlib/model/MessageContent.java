/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.model.MessageContent): the body of a message;
 * each kind of message is a subclass.
 */
package io.rong.imlib.model;

public abstract class MessageContent {
}
