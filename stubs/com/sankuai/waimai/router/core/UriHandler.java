// Stand-in for the router SDK's UriHandler (com.sankuai.waimai.router), written from the app's
// callers: a step that may take a request. handle() asks shouldHandle(); if yes the handler's
// interceptors run in turn and then handleInternal(), else the request goes on (onNext).
package com.sankuai.waimai.router.core;

public abstract class UriHandler {

    private ChainedInterceptor mInterceptor;

    /** Adds an interceptor that runs, in the order added, before handleInternal. */
    public UriHandler addInterceptor(UriInterceptor interceptor) {
        if (interceptor != null) {
            if (mInterceptor == null) {
                mInterceptor = new ChainedInterceptor();
            }
            mInterceptor.addInterceptor(interceptor);
        }
        return this;
    }

    public void handle(final UriRequest request, final UriCallback callback) {
        if (!shouldHandle(request)) {
            callback.onNext();
            return;
        }
        if (mInterceptor == null) {
            handleInternal(request, callback);
            return;
        }
        mInterceptor.intercept(request, new UriCallback() {
            @Override
            public void onNext() {
                handleInternal(request, callback);
            }

            @Override
            public void onComplete(int resultCode) {
                callback.onComplete(resultCode);
            }
        });
    }

    protected abstract boolean shouldHandle(UriRequest request);

    protected abstract void handleInternal(UriRequest request, UriCallback callback);
}
