/*
 * Stand-in for the Ariver (mini-program container) SDK: the common part of renders: the engine, activity, node and create
 * parameters it was made with, the last load parameters, and the back and exit handlers a render
 * installs. destroy() runs the subclass's onDestroy once.
 */
package com.alibaba.ariver.engine;

import android.app.Activity;

import com.alibaba.ariver.engine.api.RVEngine;
import com.alibaba.ariver.engine.api.Render;
import com.alibaba.ariver.engine.api.bridge.model.CreateParams;
import com.alibaba.ariver.engine.api.bridge.model.LoadParams;
import com.alibaba.ariver.engine.api.common.CommonBackPerform;
import com.alibaba.ariver.engine.api.common.CommonExitPerform;
import com.alibaba.ariver.kernel.api.node.DataNode;

public abstract class BaseRenderImpl implements Render {

    protected final RVEngine mEngine;
    protected final Activity mActivity;
    protected final DataNode mNode;
    protected final CreateParams mCreateParams;
    protected LoadParams mLoadParams;
    private CommonBackPerform backPerform;
    private CommonExitPerform exitPerform;
    private boolean destroyed;

    public BaseRenderImpl(RVEngine engine, Activity activity, DataNode node, CreateParams createParams) {
        this.mEngine = engine;
        this.mActivity = activity;
        this.mNode = node;
        this.mCreateParams = createParams == null ? new CreateParams() : createParams;
    }

    @Override
    public void load(LoadParams loadParams) {
        this.mLoadParams = loadParams;
    }

    public void setBackPerform(CommonBackPerform backPerform) {
        this.backPerform = backPerform;
    }

    public CommonBackPerform getBackPerform() {
        return backPerform;
    }

    public void setExitPerform(CommonExitPerform exitPerform) {
        this.exitPerform = exitPerform;
    }

    public CommonExitPerform getExitPerform() {
        return exitPerform;
    }

    @Override
    public final void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        onDestroy();
    }

    protected abstract void onDestroy();
}
