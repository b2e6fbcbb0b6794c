/*
 * Stand-in for the Ariver (mini-program container) SDK: the container's Page node. Creating one pushes it on its app's page
 * stack; the render is attached when the engine has made it.
 */
package com.alibaba.ariver.app;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.app.api.PageContext;
import com.alibaba.ariver.engine.api.Render;

public class PageNode implements Page {

    private final App app;
    private final String pageURI;
    private final Bundle sceneParams;
    private final PageContext pageContext;
    private volatile Render render;

    public PageNode(App app, String pageURI, Bundle sceneParams, Activity activity) {
        this.app = app;
        this.pageURI = pageURI;
        this.sceneParams = sceneParams == null ? new Bundle() : sceneParams;
        this.pageContext = new PageContext(activity);
        if (app instanceof AppNode) {
            ((AppNode) app).pushPage(this);
        }
    }

    public void setRender(Render render) {
        this.render = render;
    }

    @Override
    public String getPageURI() {
        return pageURI;
    }

    @Override
    public Bundle getSceneParams() {
        return sceneParams;
    }

    @Override
    public App getApp() {
        return app;
    }

    @Override
    public Render getRender() {
        return render;
    }

    @Override
    public PageContext getPageContext() {
        return pageContext;
    }

    @Override
    public String toString() {
        return "PageNode{" + pageURI + "}";
    }
}
