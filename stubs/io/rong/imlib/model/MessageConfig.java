/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.model.MessageConfig): how a message is
 * delivered; disableNotification: the receiver gets no notification for it.
 */
package io.rong.imlib.model;

public class MessageConfig {
    public boolean disableNotification;
}
