package cool.dingstock.lib_base;

import android.app.Application;
import android.content.Context;

import cool.dingstock.lib_base.util.AppUtils;

/**
 * Holds the application for the base helpers (toasts, sizes, storage). The app hands it over
 * through init; until then the running application is looked up once and kept.
 */
public class BaseLibrary {

    private static final BaseLibrary INSTANCE = new BaseLibrary();

    private Application application;

    public static BaseLibrary getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        if (application == null) {
            application = AppUtils.INSTANCE.getCurrentApplication();
        }
        return application;
    }

    public Context getContext() {
        Application app = getApplication();
        return app == null ? null : app.getApplicationContext();
    }
}
