// Stand-in for the OpenInstall SDK: receives the data of a wake-up link that opened the app.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public interface AppWakeUpListener {

    void onWakeUp(AppData appData);
}
