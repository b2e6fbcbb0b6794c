/*
 * Stand-in for the UC web view SDK: describes one native view a page embeds: its kernel id, type, size,
 * whether it belongs to the current page, and the element's parameters.
 */
package com.uc.webview.export.extension;

import java.util.HashMap;
import java.util.Map;

public class EmbedViewConfig {

    public int mEmbedViewID;
    public String mType;
    public int mWidth;
    public int mHeight;
    public boolean mIsCurrentPage;
    public Map<String, String> mObjectParam = new HashMap<>();

    @Override
    public String toString() {
        return "EmbedViewConfig{id=" + mEmbedViewID + ", type=" + mType + ", " + mWidth + "x" + mHeight
                + ", currentPage=" + mIsCurrentPage + ", params=" + mObjectParam + "}";
    }
}
