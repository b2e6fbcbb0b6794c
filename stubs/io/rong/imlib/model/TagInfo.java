/*
 * Stand-in for the RongCloud IM SDK (io.rong.imlib.model.TagInfo): a tag conversations are filed
 * under (its id).
 */
package io.rong.imlib.model;

public class TagInfo {
    private final String tagId;

    public TagInfo(String tagId) {
        this.tagId = tagId;
    }

    public String getTagId() {
        return tagId;
    }
}
