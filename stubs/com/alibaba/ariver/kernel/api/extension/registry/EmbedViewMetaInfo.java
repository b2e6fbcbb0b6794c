/*
 * Stand-in for the Ariver (mini-program container) SDK: what the manifest says about one embed-view type: its name and the
 * class that draws it.
 */
package com.alibaba.ariver.kernel.api.extension.registry;

public class EmbedViewMetaInfo {

    public final String type;
    public final Class<?> viewClass;

    public EmbedViewMetaInfo(String type, Class<?> viewClass) {
        this.type = type;
        this.viewClass = viewClass;
    }
}
