/*
 * Hosts a Cube CKView page inside a FrameLayout as an Ariver render. The constructor installs Cube
 * back and exit performers, creates and starts the CKView through the given CKApp, wraps it in a
 * CubeRenderBridge and adds it to the container, with tracer stubs under the page's ktoken around
 * page creation. Pause, resume and destroy are forwarded to the CKView, and once destroy clears it
 * the null-checking methods return null or 0 or do nothing. showErrorView lays an error view over
 * the CKView, and getCapture snapshots either the CKView or the container.
 */
package com.mpaas.mriver.engine.cube.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.BaseRenderImpl;
import com.alibaba.ariver.engine.api.bridge.RenderBridge;
import com.alibaba.ariver.engine.api.bridge.model.CreateParams;
import com.alibaba.ariver.engine.api.bridge.model.ScrollChangedCallback;
import com.alibaba.ariver.kernel.api.node.DataNode;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alipay.k.controller.KTracerContainer;
import com.antfin.cube.cubecore.api.CKApp;
import com.antfin.cube.cubecore.api.CKTools;
import com.antfin.cube.cubecore.api.CKView;
import com.mpaas.mriver.engine.cube.CubeEngineProxy;

/**
 * Subclasses supply loading; NXCubeView overrides load to set pageUrl and bind the page.
 */
public abstract class NXBaseViewCubeView extends BaseRenderImpl {

    private static String logTag = "NebulaXEngine.NXCubeView";

    /**
     * Root view returned by getView; holds the CKView and, after showErrorView, the error view.
     */
    protected ViewGroup container;
    /**
     * Set to null by onDestroy, so each method here that uses it after construction checks for
     * null first.
     */
    protected CKView cubeView;
    protected RenderBridge renderBridge;
    /**
     * Last view passed to showErrorView; it is detached from its parent before being replaced.
     */
    protected View errorView;
    /**
     * Stored by setScrollChangedCallback; NXCubeView.load checks it to decide whether to attach a
     * scroll listener.
     */
    protected ScrollChangedCallback scrollCallback;
    /**
     * Set by NXCubeView.load to the URL fragment; null until then.
     */
    protected String pageUrl;

    public NXBaseViewCubeView(CubeEngineProxy engineProxy,
                              Activity activity,
                              Node node,
                              CKApp ckApp,
                              CreateParams createParams) {
        // The node must be both a DataNode and a Page, because it is cast to each, or construction
        // throws ClassCastException.
        super(engineProxy, activity, (DataNode) node, createParams);
        // Back and exit handling go to Cube performers holding this render; NXCubeView.load later
        // marks the back performer FINISHED.
        setBackPerform(new CubeBackPerform(this));
        setExitPerform(new CubeExitPerform(this));

        container = new FrameLayout(activity.getBaseContext());
        // The CKView fills the container in both directions.
        ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        Page page = (Page) node;
        Bundle sceneParams = page.getSceneParams();
        // ktoken defaults to 0 when absent from the scene params; the same token brackets
        // createPage with start and end stubs.
        long ktoken = sceneParams.getLong("ktoken", 0);
        KTracerContainer.getNonNull(ktoken).stub("OTHER_C_CKPAGE_START");
        RVLogger.d(logTag, "NXCubeView createPage width: " + createParams.containerWidth + ", height: " + createParams.containerHeight);
        // 创建 CKView 页面
        cubeView = ckApp.createPage(activity, pageUrl, mCreateParams.containerWidth, mCreateParams.containerHeight, null);
        // The page is started here; binding a URL and loading happen later in NXCubeView.load.
        cubeView.onCreate();
        KTracerContainer.getNonNull(ktoken).stub("OTHER_C_CKPAGE_END");

        // The bridge captures this CKView instance and the node.
        renderBridge = new CubeRenderBridge(cubeView, node);
        container.addView(cubeView, vlp);

        RVLogger.d(logTag, "nx cube view constructed ");
    }

    /**
     * Range 1 asks Cube for a whole-document capture; any other range, or a document capture that
     * throws, falls through to a viewport capture, which returns null if it throws. Example: range
     * 1 with a failing document capture yields the viewport bitmap. When the CKView is not
     * visible, such as after showErrorView hides it, the container's drawing cache is copied
     * instead.
     */
    @Override
    public Bitmap getCapture(int range) {
        if (cubeView == null) {
            return null;
        }
        if (cubeView.getVisibility() == View.VISIBLE) {
            // 1: 快照整个文档
            if (range == 1) {
                RVLogger.d(logTag, "getCapture CAPTURE_RANGE_DOCUMENT");
                try {
                    return CKTools.capture(cubeView, "capture_type_document", null).getBitmap();
                } catch (Throwable throwable) {
                    RVLogger.e(logTag, "getCapture CAPTURE_RANGE_DOCUMENT exception!", throwable);
                }
            }
            // 只快照可视范围的 View
            RVLogger.d(logTag, "getCapture CAPTURE_RANGE_VIEWPORT");
            try {
                return CKTools.capture(cubeView, "capture_type_viewport", null).getBitmap();
            } catch (Throwable throwable) {
                RVLogger.e(logTag, "getCapture CAPTURE_RANGE_VIEWPORT exception!", throwable);
                return null;
            }
        }
        // The cache is enabled only for this snapshot; the bitmap is copied as an immutable bitmap
        // of the same config before the cache is disabled again.
        container.setDrawingCacheEnabled(true);
        Bitmap originCache = container.getDrawingCache();
        Bitmap copyBitmap = originCache.copy(container.getDrawingCache().getConfig(), false);
        container.setDrawingCacheEnabled(false);
        return copyBitmap;
    }

    @Override
    public int getPageId() {
        return 0;
    }

    @Override
    public RenderBridge getRenderBridge() {
        return renderBridge;
    }

    @Override
    public String getRenderId() {
        return cubeView != null ? cubeView.getPageInstanceId() : null;
    }

    @Override
    public int getScrollY() {
        return cubeView != null ? cubeView.getScrollDistance() : 0;
    }

    /**
     * Returns a constant: the same prefix as CubeUAUtil.buildUserAgent plus a fixed marker,
     * without the Cube environment info.
     */
    @Override
    public synchronized String getUserAgent() {
        String baseUA = "CubeMiniProgram";
        return "AlipayDefined AriverApp(mPaaSClient/10.2.8) " + baseUA;
    }

    @Override
    public View getView() {
        return container;
    }

    @Override
    public void init() {

    }

    /**
     * Clearing cubeView after its onDestroy keeps a second destroy from reaching it and turns
     * later pause, resume and query calls into no-ops or defaults.
     */
    @Override
    protected void onDestroy() {
        RVLogger.d(logTag, "destroy nx view ");
        if (cubeView != null) {
            cubeView.onDestroy();
            cubeView = null;
        }
    }

    @Override
    public void onPause() {
        if (cubeView != null) {
            cubeView.onPause();
        }
    }

    @Override
    public void onResume() {
        if (cubeView != null) {
            cubeView.onResume();
        }
    }

    /**
     * The callback is stored whether or not a CKView exists.
     */
    @Override
    public void setScrollChangedCallback(ScrollChangedCallback scrollChangedCallback) {
        this.scrollCallback = scrollChangedCallback;
        if (cubeView != null) {
            cubeView.setScrollListener(new CKView.CKScrollListener() {
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {

                }
            });
        }
    }

    /**
     * Detaching the previous error view first means repeated calls leave only the newest one in
     * the container. The CKView is hidden with GONE rather than removed, which sends getCapture to
     * the container's drawing cache.
     */
    @Override
    public void showErrorView(View errorView) {
        if (this.errorView != null && this.errorView.getParent() != null) {
            ((ViewGroup)this.errorView.getParent()).removeView(this.errorView);
        }
        this.errorView = errorView;
        ViewGroup.LayoutParams vlp1 =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.addView(this.errorView, vlp1);
        this.errorView.setVisibility(View.VISIBLE);

        if (cubeView != null){
            cubeView.setVisibility(View.GONE);
        }
    }
}
