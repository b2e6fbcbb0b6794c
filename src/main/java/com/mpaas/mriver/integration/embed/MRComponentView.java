/*
 * Hosts native component views inside a rendered page, building each in two steps. getView first
 * returns an empty FrameLayout placeholder for a resolved element id, records its size and params,
 * and tells the render side the element can render. When onReceivedRender arrives for that id, the
 * matching IMREmbedView class is made by reflection, its view is added into the placeholder, and
 * it is stored so later getView calls delegate to it. Lifecycle, message, permission and
 * visibility calls go out to every stored embed view, each in its own try.
 */
package com.mpaas.mriver.integration.embed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.ariver.app.api.Page;
import com.alibaba.ariver.engine.api.EngineUtils;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeCallback;
import com.alibaba.ariver.engine.api.bridge.extension.BridgeResponse;
import com.alibaba.ariver.integration.embedview.BaseEmbedView;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 渲染组件view
 */
public class MRComponentView extends BaseEmbedView {

    /**
     * Placeholder state kept between getView and the first render message for an id: the container
     * handed back to the page, plus the width, height and params of the first request, which are
     * later passed to the real embed view's getView.
     */
    public static class EmbedViewObject {
        FrameLayout container;
        int width;
        int height;
        Map<String, String> params;
    }

    private List<String> elementIds;
    /**
     * Embed views made by onReceivedRender, keyed by element id; a key here means getView
     * delegates instead of returning a placeholder. Concurrent maps let the fan-out loops iterate
     * while entries are added without a ConcurrentModificationException.
     */
    private Map<String, IMREmbedView> embedViews;
    private Map<String, EmbedViewObject> embedViewObjects;

    /**
     * Held weakly so this view does not keep the page alive; resolvePage refreshes it.
     */
    private WeakReference<Page> pageRef;

    public MRComponentView() {
        RVLogger.e("MRComponentView", "Constructed, hash=" + hashCode());
        embedViews = new ConcurrentHashMap<>();
        elementIds = new ArrayList<>();
        embedViewObjects = new ConcurrentHashMap<>();
    }

    /**
     * 获取page
     */
    private Page resolvePage() {
        // The reference is replaced whenever the outer page is available, so the current page
        // wins; when it is null the previous reference is reused, and a first call with no outer
        // page stores a reference to null.
        if (pageRef == null || getOuterPage() != null) {
            pageRef = new WeakReference<>(getOuterPage());
        }
        return pageRef.get();
    }

    /**
     * 创建EmbedView
     */
    private IMREmbedView createEmbedView(Context context, String id, String mType) {
        // The class is looked up by the render-supplied type string; an unknown type gives null
        // and no view is made.
        Class clazz = RVProxy.get(RVEmbedProxy.class).getEmbedViewClass(mType);
        if (clazz == null) {
            RVLogger.w("MRComponentView", "getEmbedViewWrapper reflect clazz == null " + clazz);
            return null;
        }

        try {
            if (!IMREmbedView.class.isAssignableFrom(clazz)) {
                return null;
            }
            // Reflection needs a public no-argument constructor; any failure here or in the two
            // setup calls below is caught and reported as null.
            IMREmbedView imrEmbedView = (IMREmbedView) clazz.newInstance();
            if (imrEmbedView == null) {
                RVLogger.w("MRComponentView", "getEmbedViewWrapper reflect embedView == null " + clazz);
                return null;
            }
            // The id is set first so it is already in place when onCreate runs.
            imrEmbedView.initElementId(id);
            imrEmbedView.onCreate(context, resolvePage(), this);
            return imrEmbedView;
        } catch (Throwable throwable) {
            RVLogger.e("MRComponentView", "getEmbedViewWrapper reflect catch exception " + clazz, throwable);
        }
        return null;
    }

    /**
     * 获取element
     */
    private static String resolveElementId(String viewId, Map<String, String> params) {
        // For viewId v1 and params {id: a, type: TINY_COMPONENT} the result is v1; with any other
        // type it is a, and with no id param it is null.
        String elementId = params.get("id");
        String type = params.get("type");
        if (TextUtils.equals("TINY_COMPONENT", type)
                || TextUtils.equals("newembedbase", type)) {
            elementId = viewId;
        }
        return elementId;
    }

    /**
     * 通知成功
     */
    private static void notifySuccess(BridgeCallback callback) {
        if (callback != null) {
            RVLogger.d("MRComponentView", "notifySuccess");
            callback.sendBridgeResponse(BridgeResponse.SUCCESS);
        }
    }

    /**
     * 给render 发消息
     */
    private void sendRenderMessage(String action, JSONObject param) {
        Page page = resolvePage();
        if (page != null) {
            // No callback is passed, so the render side's reply is not observed; without a page
            // the message is dropped.
            EngineUtils.sendToRender(page.getRender(), action, param, null);
        }
    }

    @Override
    public Bitmap getSnapshot() {
        return null;
    }

    @Override
    public String getType() {
        return "mpaas-component";
    }

    @Override
    public View getView(int w, int h, String elementID, String type, Map<String, String> params) {
        RVLogger.d("MRComponentView", "getView, viewId=" + elementID + ", mType=" + type + ", dimension=" + w + "x" + h + ", params=" + params);
        View view;
        Page page = resolvePage();
        // Without a live page or activity there is no context for the placeholder, so null is
        // returned and nothing is recorded.
        if (page == null) {
            return null;
        }
        Activity context = page.getPageContext().getActivity();
        if (context == null) {
            return null;
        }
        try {
            // Null or empty params give null with no placeholder, since the type and id come from
            // them; a null id makes the ConcurrentHashMap lookup throw, which the catch below
            // turns into a null return.
            if (params != null && !params.isEmpty() && embedViews != null) {
                //类型
                String _type = params.get("type");
                //id
                String id = resolveElementId(elementID, params);
                //检查管理的 embedvie 容器中是否已存在
                if (!embedViews.containsKey(id)) {
                    RVLogger.d("MRComponentView", "H5EmbededViewProviderImpl getEmbedView init, id: " + id + ", type: " + _type);
                    //创建原生容器
                    EmbedViewObject embedViewObject = embedViewObjects.get(id);
                    // One placeholder is created per resolved id. Repeated calls before the render
                    // message return the same container and keep the first size and params.
                    if (embedViewObject == null) {
                        RVLogger.d("MRComponentView", "H5EmbededViewProviderImpl embedViewObject null");
                        embedViewObject = new EmbedViewObject();
                        embedViewObject.container = new FrameLayout(context);
                        embedViewObject.container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        embedViewObject.width = w;
                        embedViewObject.height = h;
                        embedViewObject.params = params;
                        embedViewObjects.put(id, embedViewObject);
                        // The canrender message goes out once per id, only when the placeholder is
                        // first made and the render bridge exists; if the bridge is absent then,
                        // no later call resends it because the placeholder already exists.
                        if (page.getRender().getRenderBridge() != null) {
                            JSONObject param = new JSONObject();
                            param.put("elementid", id);
                            sendRenderMessage("nbcomponent.canrender", param);
                        }
                    }
                    RVLogger.d("MRComponentView", "H5EmbededViewProviderImpl embedViewObject: " + embedViewObject.container);
                    view = embedViewObject.container;
                } else {
                    RVLogger.d("MRComponentView", "H5EmbededViewProviderImpl getEmbedView reuse");
                    // Once the real view exists, the current size and params go straight to it and
                    // the placeholder is no longer returned.
                    IMREmbedView imrEmbedView = embedViews.get(id);
                    view = imrEmbedView.getView(w, h, elementID, _type, params);
                }
                return view;
            }
        } catch (Throwable t) {
            RVLogger.e("MRComponentView", "getEmbedView catch throwable ", t);
        }

        return null;
    }


    @Override
    public void onAttachedToWebView() {
        RVLogger.d("MRComponentView", "onAttachedToWebView");
        try {
            if (embedViews != null) {
                Set<String> keySet = embedViews.keySet();
                // Each view is called inside its own try so one throwing view does not stop the
                // rest; a key removed during the loop gives null, which the inner catch absorbs.
                for (String key : keySet) {
                    try {
                        IMREmbedView embedView = embedViews.get(key);
                        embedView.onAttachedToWebView();
                    } catch (Throwable t) {
                        RVLogger.e("MRComponentView", "onAttachedToWebView catch throwable ", t);
                    }
                }
            }
        } catch (Throwable t) {
            RVLogger.e("MRComponentView", "onAttachedToWebView catch throwable ", t);
        }
    }


    @Override
    public void onDestroy() {
        // The base class is torn down first, then each embed view; entries stay in both maps
        // afterwards.
        super.onDestroy();
        RVLogger.d("MRComponentView-ReleaseCall", "onEmbedViewDestory");
        try {
            if (embedViews != null) {
                Set<String> keySet = embedViews.keySet();
                for (String key : keySet) {
                    try {
                        IMREmbedView embedViewWrapper = embedViews.get(key);
                        embedViewWrapper.onDestroy();
                    } catch (Throwable throwable) {
                        RVLogger.e("MRComponentView", "onDestroy catch throwable ", throwable);
                    }
                }
            }
        } catch (Throwable throwable) {
            RVLogger.e("MRComponentView", "onDestroy catch throwable ", throwable);
        }
    }

    @Override
    public void onDetachedToWebView() {
        RVLogger.d("MRComponentView", "onDetachedToWebView");
        try {
            if (embedViews != null) {
                Set<String> keySet = embedViews.keySet();
                for (String key : keySet) {
                    try {
                        IMREmbedView embedViewWrapper = embedViews.get(key);
                        embedViewWrapper.onDetachedToWebView();
                    } catch (Throwable throwable) {
                        RVLogger.e("MRComponentView", "onDetachedToWebView catch throwable ", throwable);
                    }
                }
            }
        } catch (Throwable throwable) {
            RVLogger.e("MRComponentView", "onDetachedToWebView catch throwable ", throwable);
        }
    }

    @Override
    public void onEmbedViewVisibilityChanged(int visible) {
        RVLogger.d("MRComponentView", "onEmbedViewVisibilityChanged, viewId=" + getViewId() + ", mType=" + getType() + ", reason=" + visible);
        try {
            if (embedViews != null) {
                Set<String> keySet = embedViews.keySet();
                for (String key : keySet) {
                    try {
                        IMREmbedView embedViewWrapper = embedViews.get(key);
                        // The same visibility code is passed unchanged to every embed view.
                        embedViewWrapper.onEmbedViewVisibilityChanged(visible);
                    } catch (Throwable throwable) {
                        RVLogger.e("MRComponentView", "onEmbedViewVisibilityChanged catch throwable ", throwable);
                    }
                }
            }
        } catch (Throwable throwable) {
            RVLogger.e("MRComponentView", "onEmbedViewVisibilityChanged catch throwable ", throwable);
        }
    }

    @Override
    public void onReceivedMessage(String actionType, JSONObject jsonObject, BridgeCallback bridgeCallback) {
        RVLogger.d("MRComponentView", "onReceivedMessage, actionType=" + actionType + ", data=" + jsonObject);
        // An empty action type is ignored and the callback gets no reply.
        if (!TextUtils.isEmpty(actionType) && embedViews != null) {
            try {
                Set<String> keySet = embedViews.keySet();
                for (String key : keySet) {
                    try {
                        IMREmbedView imrEmbedView = embedViews.get(key);
                        imrEmbedView.onReceivedMessage(actionType, jsonObject, bridgeCallback);
                    } catch (Throwable throwable) {
                        RVLogger.e("MRComponentView", "onReceivedMessage catch throwable ", throwable);
                    }
                }
                // Success is sent once after the loop, even when some views threw, and the same
                // callback was also handed to each view above.
                notifySuccess(bridgeCallback);
            } catch (Exception e) {
                RVLogger.e("MRComponentView", e);
            }
        }
    }

    @Override
    public void onReceivedRender(JSONObject jsonObject, BridgeCallback bridgeCallback) {
        RVLogger.d("MRComponentView", "onReceivedRender, jsonObject=" + jsonObject);
        if (embedViews == null) {
            return;
        }

        // The id is read from the element key; it must match the id getView resolved, or the view
        // is made without a placeholder to fill.
        String elementId = jsonObject.getString("element");
        String type = jsonObject.getString("type");
        IMREmbedView imrEmbedView = embedViews.get(elementId);

        // Creation happens only on the first render message for an id; later ones go straight to
        // forwarding.
        if (imrEmbedView == null) {
            Page page = resolvePage();
            if (page == null) {
                RVLogger.d("MRComponentView", "onReceivedRender, page null");
                return;
            }
            Activity activity = page.getPageContext().getActivity();
            if (activity == null) {
                RVLogger.d("MRComponentView", "onReceivedRender, context null");
                return;
            }
            //通过 type 创建 wrapper
            imrEmbedView = createEmbedView(activity, elementId, type);
            if (imrEmbedView == null) {
                RVLogger.d("MRComponentView", "onReceivedRender, imrEmbedView null");
                return;
            }

            EmbedViewObject embedViewObject = embedViewObjects.get(elementId);
            RVLogger.d("MRComponentView", "onReceivedRender, embedViewObject: " + embedViewObject);
            // Without a placeholder the embed view is still stored, but its view is never attached
            // here.
            if (embedViewObject != null) {
                View view = imrEmbedView.getView(embedViewObject.width, embedViewObject.height, elementId, type, embedViewObject.params);
                RVLogger.d("MRComponentView", "onReceivedRender, embedViewObject: view=" + view);
                if (view != null) {
                    embedViewObject.container.addView(view);
                }
            }
            // Until this put, getView keeps returning the placeholder; after it, getView delegates
            // to this view.
            embedViews.put(elementId, imrEmbedView);
        }

        try {
            // Every render message, the first included, is forwarded with its callback; this
            // method sends no reply of its own.
            imrEmbedView.onReceivedRender(jsonObject, bridgeCallback);
        } catch (Exception e) {
            RVLogger.e("MRComponentView", e);
        }
    }

    @Override
    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
        RVLogger.d("MRComponentView", "onDetachedToWebView");
        try {
            if (embedViews != null) {
                Set<String> keySet = embedViews.keySet();
                for (String key : keySet) {
                    try {
                        IMREmbedView embedViewWrapper = embedViews.get(key);
                        // Permission results go to every view, not only the one that asked, since
                        // nothing here records which view made the request.
                        embedViewWrapper.onRequestPermissionResult(requestCode, permissions, grantResults);
                    } catch (Throwable throwable) {
                        RVLogger.e("MRComponentView", "onRequestPermissionResult catch throwable ", throwable);
                    }
                }
            }
        } catch (Throwable throwable) {
            RVLogger.e("MRComponentView", "onRequestPermissionResult catch throwable ", throwable);
        }
    }

    @Override
    public void onWebViewPause() {
        RVLogger.d("MRComponentView", "onWebViewPause");
        try {
            if (embedViews != null) {
                Set<String> keySet = embedViews.keySet();
                for (String key : keySet) {
                    try {
                        IMREmbedView embedViewWrapper = embedViews.get(key);
                        // Pause is forwarded the same way as the other lifecycle calls, one try
                        // per view.
                        embedViewWrapper.onWebViewPause();
                    } catch (Throwable throwable) {
                        RVLogger.e("MRComponentView", "onWebViewPause catch throwable ", throwable);
                    }
                }
            }
        } catch (Throwable throwable) {
            RVLogger.e("MRComponentView", "onWebViewPause catch throwable ", throwable);
        }
    }

    @Override
    public void onWebViewResume() {
        RVLogger.d("MRComponentView", "onWebViewResume");
        try {
            if (embedViews != null) {
                Set<String> keySet = embedViews.keySet();
                for (String key : keySet) {
                    try {
                        IMREmbedView embedViewWrapper = embedViews.get(key);
                        // Resume mirrors pause, reaching every stored view even if an earlier one
                        // throws.
                        embedViewWrapper.onWebViewResume();
                    } catch (Throwable throwable) {
                        RVLogger.e("MRComponentView", "onWebViewResume catch throwable ", throwable);
                    }
                }
            }
        } catch (Throwable throwable) {
            RVLogger.e("MRComponentView", "onWebViewResume catch throwable ", throwable);
        }
    }
}
