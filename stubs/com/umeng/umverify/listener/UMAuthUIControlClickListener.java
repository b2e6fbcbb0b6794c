// Stand-in for the Umeng one-click login (umverify) SDK: clicks on the auth page's own controls.
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
