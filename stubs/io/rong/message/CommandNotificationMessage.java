/*
 * Stand-in for the RongCloud IM SDK (io.rong.message.CommandNotificationMessage): a command
 * notice with a name and a data text (the app's system notices carry their JSON in data).
 */
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class CommandNotificationMessage extends MessageContent {
    private final String name;
    private final String data;

    private CommandNotificationMessage(String name, String data) {
        this.name = name;
        this.data = data;
    }

    public static CommandNotificationMessage obtain(String name, String data) {
        return new CommandNotificationMessage(name, data);
    }

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }
}
