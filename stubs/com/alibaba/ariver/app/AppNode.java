/*
 * Stand-in for the Ariver (mini-program container) SDK: the container's App node: an app id, the tiny-app flag and the
 * stack of its pages (the last pushed is the active page).
 */
package com.alibaba.ariver.app;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.Page;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppNode implements App {

    private final String appId;
    private final boolean tinyApp;
    private final List<Page> pages = new CopyOnWriteArrayList<>();

    public AppNode(String appId, boolean tinyApp) {
        this.appId = appId;
        this.tinyApp = tinyApp;
    }

    public void pushPage(Page page) {
        pages.add(page);
    }

    public void removePage(Page page) {
        pages.remove(page);
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public boolean isTinyApp() {
        return tinyApp;
    }

    @Override
    public Page getActivePage() {
        return pages.isEmpty() ? null : pages.get(pages.size() - 1);
    }

    @Override
    public String toString() {
        return "AppNode{" + appId + "}";
    }
}
