// Stand-in for the router SDK's ChainedHandler (com.sankuai.waimai.router), written from the app's
// callers: offers a request to its child handlers from the highest priority down (equal priorities
// in the order added) until one completes it; if every child passes, so does this handler.
package com.sankuai.waimai.router.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChainedHandler extends UriHandler {

    private static final class Child {
        final UriHandler handler;
        final int priority;

        Child(UriHandler handler, int priority) {
            this.handler = handler;
            this.priority = priority;
        }
    }

    private final List<Child> mChildren = new ArrayList<>();

    public ChainedHandler addChildHandler(UriHandler handler, int priority) {
        if (handler == null) {
            return this;
        }
        synchronized (mChildren) {
            int index = 0;
            while (index < mChildren.size() && mChildren.get(index).priority >= priority) {
                index++;
            }
            mChildren.add(index, new Child(handler, priority));
        }
        return this;
    }

    @Override
    protected boolean shouldHandle(UriRequest request) {
        synchronized (mChildren) {
            return !mChildren.isEmpty();
        }
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        List<Child> snapshot;
        synchronized (mChildren) {
            snapshot = new ArrayList<>(mChildren);
        }
        next(snapshot.iterator(), request, callback);
    }

    private void next(final Iterator<Child> iterator, final UriRequest request,
            final UriCallback callback) {
        if (!iterator.hasNext()) {
            callback.onNext();
            return;
        }
        final UriHandler child = iterator.next().handler;
        child.handle(request, new UriCallback() {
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
