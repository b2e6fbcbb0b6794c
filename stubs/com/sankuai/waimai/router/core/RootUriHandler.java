// Stand-in for the router SDK's RootUriHandler (com.sankuai.waimai.router), written from the app's
// callers: the top of the handler tree. startUri() runs a request through the children and then
// tells the request's own OnCompleteListener and the global one: success on 200, an error with the
// code otherwise, 404 when no handler took it, 400 when the request has no context or no URI.
package com.sankuai.waimai.router.core;

import android.content.Context;
import android.text.TextUtils;

public class RootUriHandler extends ChainedHandler {

    private final Context mContext;
    private OnCompleteListener mGlobalOnCompleteListener;

    public RootUriHandler(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public void setGlobalOnCompleteListener(OnCompleteListener listener) {
        mGlobalOnCompleteListener = listener;
    }

    /** Starts any deferred loading in the background; subclasses say what there is to load. */
    public void lazyInit() {
    }

    public void startUri(final UriRequest request) {
        if (request == null) {
            Debugger.e("startUri: request is null");
            return;
        }
        if (request.getContext() == null) {
            Debugger.e("startUri: request has no context: %s", request);
            onError(request, UriResult.CODE_BAD_REQUEST);
            return;
        }
        if (TextUtils.isEmpty(request.getUri().toString())) {
            Debugger.e("startUri: request has no uri");
            onError(request, UriResult.CODE_BAD_REQUEST);
            return;
        }
        Debugger.i("startUri: %s", request);
        handle(request, new UriCallback() {
            @Override
            public void onNext() {
                onError(request, UriResult.CODE_NOT_FOUND);
            }

            @Override
            public void onComplete(int resultCode) {
                if (resultCode == UriResult.CODE_SUCCESS) {
                    onSuccess(request);
                } else {
                    onError(request, resultCode);
                }
            }
        });
    }

    private void onSuccess(UriRequest request) {
        request.putField(UriRequest.FIELD_RESULT_CODE, UriResult.CODE_SUCCESS);
        Debugger.i("startUri: success %s", request);
        OnCompleteListener listener = request.getOnCompleteListener();
        if (listener != null) {
            listener.onSuccess(request);
        }
        if (mGlobalOnCompleteListener != null) {
            mGlobalOnCompleteListener.onSuccess(request);
        }
    }

    private void onError(UriRequest request, int resultCode) {
        request.putField(UriRequest.FIELD_RESULT_CODE, resultCode);
        Debugger.w("startUri: error %d %s", resultCode, request.toFullString());
        OnCompleteListener listener = request.getOnCompleteListener();
        if (listener != null) {
            listener.onError(request, resultCode);
        }
        if (mGlobalOnCompleteListener != null) {
            mGlobalOnCompleteListener.onError(request, resultCode);
        }
    }
}
