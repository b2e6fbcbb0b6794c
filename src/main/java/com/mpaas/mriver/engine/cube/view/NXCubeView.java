/*
 * Loads a Cube page for a render URL: the URL's fragment becomes the Cube page address, is stored
 * in pageUrl, bound to the CKView with an empty Bundle and loaded, and then the back performer is
 * marked FINISHED.
 */
package com.mpaas.mriver.engine.cube.view;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.ariver.engine.api.bridge.model.CreateParams;
import com.alibaba.ariver.engine.api.bridge.model.LoadParams;
import com.alibaba.ariver.engine.api.common.CommonBackPerform;
import com.alibaba.ariver.kernel.api.node.Node;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.antfin.cube.cubecore.api.CKApp;
import com.antfin.cube.cubecore.api.CKView;
import com.mpaas.mriver.engine.cube.CubeEngineProxy;

public class NXCubeView extends NXBaseViewCubeView {

    public NXCubeView(CubeEngineProxy engineProxy,
                      Activity activity,
                      Node node,
                      CKApp ckApp,
                      CreateParams createParams) {
        super(engineProxy, activity, node, ckApp, createParams);
    }

    @Override
    public void load(LoadParams loadParams) {
        super.load(loadParams);

        RVLogger.d("NebulaX.AriverEngine:CubeView", "nx cube view load url=" + loadParams.url);

        // 取 url 的 fragment 作为 cube 页面地址
        String cubeUrl = loadParams.url;
        // If parsing throws, the full URL is kept as the Cube address.
        try {
            Uri uri = Uri.parse(cubeUrl);
            cubeUrl = uri.getFragment();
        } catch (Exception e) {
            RVLogger.e("url prase Exception", e);
        }
        pageUrl = cubeUrl;

        Bundle bundle = new Bundle();

        cubeView.bind(cubeUrl, bundle);
        cubeView.load();

        if (scrollCallback != null) {
            cubeView.setScrollListener(new CKView.CKScrollListener() {
                @Override
                public void onScrollChanged(int l, int t, int oldl, int oldt) {

                }
            });
        }
        RVLogger.d("NebulaX.AriverEngine:CubeView", "ckview create result=" + cubeView);
        // Back handling is marked finished only after bind and load have been issued.
        getBackPerform().updatePageStatus(CommonBackPerform.FINISHED);
    }

}
