/*
 * Stand-in for the Ariver (mini-program container) SDK: makes the embedded view of a type for one element of a page.
 */
package com.alibaba.ariver.engine.api.embedview;

public interface IEmbedViewManager {

    IEmbedView createView(String viewId, String type);
}
