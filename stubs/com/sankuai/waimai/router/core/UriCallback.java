// Stand-in for the router SDK's UriCallback (com.sankuai.waimai.router), written from the app's
// callers: how a handler or interceptor answers a request.
package com.sankuai.waimai.router.core;

public interface UriCallback {

    /** Not handled here: pass the request on to the next handler or interceptor. */
    void onNext();

    /** Handling finished with a UriResult code; the chain stops. */
    void onComplete(int resultCode);
}
