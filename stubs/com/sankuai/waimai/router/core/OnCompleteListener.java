// Stand-in for the router SDK's OnCompleteListener (com.sankuai.waimai.router), written from the
// app's callers: told once a started request has finished, with its result code on failure.
package com.sankuai.waimai.router.core;

public interface OnCompleteListener {

    void onSuccess(UriRequest request);

    void onError(UriRequest request, int resultCode);
}
