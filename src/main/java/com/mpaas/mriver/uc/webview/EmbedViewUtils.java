/*
 * Bridges UC embed-view requests to the Ariver embed view manager. createEmbedView picks an id
 * from the config and asks the manager for a view of the requested type. It then wires the UC
 * container's state, parameter and visibility callbacks, plus surface callbacks for canvas, so
 * each is forwarded to that view. Finally it wraps the rendered View, the Ariver view and the
 * config in a UCEmbededViewWrapper; any Throwable along the way is logged and gives a null result.
 */
package com.mpaas.mriver.uc.webview;

import android.text.TextUtils;
import android.view.Surface;
import android.view.View;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import com.alibaba.ariver.engine.api.embedview.IEmbedViewManager;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.uc.webview.export.extension.EmbedViewConfig;
import com.uc.webview.export.extension.IEmbedView;
import com.uc.webview.export.extension.IEmbedViewContainer;

import java.util.Map;

public class EmbedViewUtils {
    /**
     * The component types TINY_COMPONENT and newembedbase keep UC's numeric embed id as text;
     * every other type uses the page-supplied id parameter, which is null when absent. Example: id
     * 7 with type newembedbase gives "7", and type video with id=player gives "player".
     */
    private static String resolveEmbedViewId(String embedViewId, Map<String, String> params) {
        String type = params.get("type");
        if (TextUtils.equals("TINY_COMPONENT", type) || TextUtils.equals("newembedbase", type)) {
            return embedViewId;
        }
        return params.get("id");
    }

    @Nullable
    public static IEmbedView createEmbedView(IEmbedViewManager embedViewManager, EmbedViewConfig config, IEmbedViewContainer container) {
        if (embedViewManager == null) {
            return null;
        }
        try {
            // A null config.mObjectParam throws here, which ends in the catch below and returns
            // null.
            String viewId = resolveEmbedViewId(String.valueOf(config.mEmbedViewID), config.mObjectParam);
            String type = config.mObjectParam.get("type");
            final com.alibaba.ariver.engine.api.embedview.IEmbedView embedView = embedViewManager.createView(viewId, type);
            // Only canvas views get surface callbacks, and only when the manager produced a view.
            if ("canvas".equals(type) && embedView != null) {
                container.setSurfaceListener(new EmbedSurfaceListener(embedView));
            }
            // These listeners are installed before getView, so they stay on the container even if
            // getView then throws and null is returned.
            container.setOnStateChangedListener(new IEmbedViewContainer.OnStateChangedListener() {
                @Override
                public final void onAttachedToWebView() {
                    RVLogger.d("EmbedViewUtils", "UCWebView onEmbedViewAttachedToWebView " + config.toString());
                    if (embedView != null) {
                        embedView.onAttachedToWebView();
                    }
                }

                @Override
                public final void onDestroy() {
                    RVLogger.d("EmbedViewUtils", "UCWebView onEmbedViewDestroy " + config.toString());
                    if (embedView != null) {
                        embedView.onDestroy();
                    }
                }

                @Override
                public final void onDetachedFromWebView() {
                    RVLogger.d("EmbedViewUtils", "UCWebView onEmbedViewDetachedFromWebView " + config.toString());
                    if (embedView != null) {
                        // UC's detach event maps to the Ariver method spelled onDetachedToWebView.
                        embedView.onDetachedToWebView();
                    }
                }
            });
            container.setOnParamChangedListener(new IEmbedViewContainer.OnParamChangedListener() {
                @Override
                public final void onParamChanged(String[] names, String[] values) {
                    RVLogger.d("EmbedViewUtils", "UCWebView onEmbedViewParamChanged " + config.toString());
                    if (embedView != null) {
                        embedView.onParamChanged(names, values);
                    }
                }
            });
            container.setOnVisibilityChangedListener(new IEmbedViewContainer.OnVisibilityChangedListener() {
                @Override
                public final void onVisibilityChanged(int reason) {
                    RVLogger.d("EmbedViewUtils", "UCWebView onEmbedViewVisibilityChanged " + config.toString() + " reason " + reason);
                    if (embedView != null) {
                        embedView.onEmbedViewVisibilityChanged(reason);
                    }
                }
            });
            RVLogger.d("EmbedViewUtils", "UCWebView onEmbedView getEmbedView " + config.toString());
            // This is the one use of embedView without a null check; a null from createView throws
            // here, and the catch returns null.
            View view = embedView.getView(config.mWidth, config.mHeight, viewId, config.mType, config.mObjectParam);
            return new UCEmbededViewWrapper(view, embedView, config);
        } catch (Throwable th) {
            RVLogger.e("EmbedViewUtils", "UCWebView onEmbedView getEmbedView catch exception ", th);
            return null;
        }
    }

    /**
     * Passes canvas surface lifecycle events straight to the Ariver embed view; onSurfaceDestroyed
     * returns that view's own answer.
     */
    private static class EmbedSurfaceListener implements IEmbedViewContainer.SurfaceListener {
        private final com.alibaba.ariver.engine.api.embedview.IEmbedView embedView;

        public EmbedSurfaceListener(com.alibaba.ariver.engine.api.embedview.IEmbedView embedView) {
            this.embedView = embedView;
        }

        @Override
        public void onSurfaceAvailable(Surface surface, int width, int height, ValueCallback<Integer> callback) {
            this.embedView.onSurfaceAvailable(surface, width, height, callback);
        }

        @Override
        public boolean onSurfaceDestroyed(Surface surface) {
            return this.embedView.onSurfaceDestroyed(surface);
        }

        @Override
        public void onSurfaceSizeChanged(Surface surface, int width, int height) {
            this.embedView.onSurfaceSizeChanged(surface, width, height);
        }
    }


}
