// Stand-in for the router SDK's activity target (com.sankuai.waimai.router), written from the app's
// callers: the end of a route to an activity. Builds an Intent for the class with the request's URI
// as its data and the DefaultUriRequest extras, flags, request code and transition, and starts it.
// Reports 200 when started, 404 when no such activity is known, 403 when it may not be started and
// 500 on any other failure.
package com.sankuai.waimai.router.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sankuai.waimai.router.core.Debugger;
import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

public class ActivityHandler extends UriHandler {

    private final String mClassName;

    public ActivityHandler(String className) {
        mClassName = className;
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        return true;
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        Context context = request.getContext();
        Intent intent = new Intent();
        intent.setClassName(context, mClassName);
        intent.setData(request.getUri());
        callback.onComplete(startActivity(request, intent));
    }

    private static int startActivity(UriRequest request, Intent intent) {
        Context context = request.getContext();
        Bundle extras = request.getField(Bundle.class, DefaultUriRequest.FIELD_INTENT_EXTRA);
        if (extras != null) {
            intent.putExtras(extras);
        }
        Integer flags = request.getField(Integer.class, DefaultUriRequest.FIELD_START_ACTIVITY_FLAGS);
        if (flags != null) {
            intent.setFlags(flags);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Integer requestCode = request.getField(Integer.class, DefaultUriRequest.FIELD_REQUEST_CODE);
        try {
            if (requestCode != null && context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Debugger.e(e);
            return UriResult.CODE_NOT_FOUND;
        } catch (SecurityException e) {
            Debugger.e(e);
            return UriResult.CODE_FORBIDDEN;
        } catch (RuntimeException e) {
            Debugger.e(e);
            return UriResult.CODE_ERROR;
        }
        int[] anim = request.getField(int[].class, DefaultUriRequest.FIELD_START_ACTIVITY_ANIMATION);
        if (anim != null && anim.length == 2 && context instanceof Activity) {
            ((Activity) context).overridePendingTransition(anim[0], anim[1]);
        }
        Debugger.i("started %s for %s", intent.getComponent(), request);
        return UriResult.CODE_SUCCESS;
    }

    @Override
    public String toString() {
        return "ActivityHandler(" + mClassName + ")";
    }
}
