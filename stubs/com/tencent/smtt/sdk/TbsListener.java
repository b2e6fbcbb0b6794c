// Stand-in for the Tencent TBS (X5) SDK: download/install progress of the X5 core. The stand-in
// SDK never downloads a core, so no call arrives.
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
