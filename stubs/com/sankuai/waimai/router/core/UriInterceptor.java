// Stand-in for the router SDK's UriInterceptor (com.sankuai.waimai.router), written from the app's
// callers: runs before a handler; callback.onNext() lets the request through,
// callback.onComplete(code) stops it with that result.
package com.sankuai.waimai.router.core;

public interface UriInterceptor {

    void intercept(UriRequest request, UriCallback callback);
}
