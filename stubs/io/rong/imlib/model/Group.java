/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.model.Group): how a group shows in
 * conversations (id and name).
 */
package io.rong.imlib.model;

public class Group {
    private final String id;
    private final String name;

    public Group(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
