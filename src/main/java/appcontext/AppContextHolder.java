/*
 * Gives code outside the activities the application and its context. The application itself is
 * kept by BaseLibrary, so both holders always answer the same object.
 */
package appcontext;

import android.app.Application;
import android.content.Context;

import cool.dingstock.lib_base.BaseLibrary;

public class AppContextHolder {

    public static final AppContextHolder instance = new AppContextHolder();

    public static final AppContextHolder appContext = instance;

    private AppContextHolder() {
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    public static AppContextHolder getAppContext() {
        return instance;
    }

    public static AppContextHolder get() {
        return instance;
    }

    public Application getApplication() {
        return BaseLibrary.getInstance().getApplication();
    }

    public Context getContext() {
        return BaseLibrary.getInstance().getContext();
    }
}
