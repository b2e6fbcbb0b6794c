// Stand-in for the router SDK's ChainedInterceptor (com.sankuai.waimai.router), written from the
// app's callers: runs interceptors one after another; the request passes only if every one of them
// calls onNext, and the first onComplete ends it.
package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChainedInterceptor implements UriInterceptor {

    private final List<UriInterceptor> mInterceptors = new ArrayList<>();

    public void addInterceptor(UriInterceptor interceptor) {
        if (interceptor != null) {
            mInterceptors.add(interceptor);
        }
    }

    @Override
    public void intercept(UriRequest request, UriCallback callback) {
        next(new ArrayList<>(mInterceptors).iterator(), request, callback);
    }

    private void next(final Iterator<UriInterceptor> iterator, final UriRequest request,
            final UriCallback callback) {
        if (!iterator.hasNext()) {
            callback.onNext();
            return;
        }
        iterator.next().intercept(request, new UriCallback() {
            @Override
            public void onNext() {
                next(iterator, request, callback);
            }

            @Override
            public void onComplete(int resultCode) {
                callback.onComplete(resultCode);
            }
        });
    }
}
