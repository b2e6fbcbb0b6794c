package com.mpaas.mriver.integration;

import com.alibaba.ariver.app.api.ui.RVViewFactory;
import com.alibaba.ariver.app.proxy.RVAppFactory;
import com.alibaba.ariver.app.proxy.RVPageFactory;

/**
 * The mPaaS container's app, page and view factory (CubeAdapter registers it for all three).
 */
public class MRCompFactory implements RVAppFactory, RVPageFactory, RVViewFactory {
}
