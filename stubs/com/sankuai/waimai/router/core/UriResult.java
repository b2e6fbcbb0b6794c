// Stand-in for the router SDK's result codes (com.sankuai.waimai.router), written from the app's
// callers: the codes a handler reports through UriCallback.onComplete, HTTP-style.
package com.sankuai.waimai.router.core;

public interface UriResult {

    /** The request was handled. */
    int CODE_SUCCESS = 200;

    /** The request itself is unusable: no context or no URI. */
    int CODE_BAD_REQUEST = 400;

    /** The target refused to be opened. */
    int CODE_FORBIDDEN = 403;

    /** No handler took the request, or its target does not exist. */
    int CODE_NOT_FOUND = 404;

    /** A handler failed while handling the request. */
    int CODE_ERROR = 500;
}
