// Stand-in for the Umeng one-click login (umverify) SDK: the callback that receives the custom
// view the SDK inflated over its auth page.
package com.umeng.umverify.view;

import android.view.View;

public abstract class UMAbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
