// Stand-in for the AndroidAutoSize library (me.jessyan.autosize): the design size the screens are
// drawn for, and the screen's own density, recorded when AutoSize starts.
package me.jessyan.autosize;

import android.app.Application;
import android.util.DisplayMetrics;

public final class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Application mApplication;
    private int mDesignWidthInDp;
    private int mDesignHeightInDp;
    private boolean mBaseOnWidth = true;
    private boolean mCustomFragment;
    private float mInitDensity = -1;
    private int mInitDensityDpi;
    private float mInitScaledDensity;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /**
     * The library's init also reads design_width_in_dp and design_height_in_dp from the manifest
     * meta-data; here both stay 0 until set, and AutoSize then leaves density unchanged.
     */
    AutoSizeConfig init(Application application) {
        mApplication = application;
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        mInitDensity = metrics.density;
        mInitDensityDpi = metrics.densityDpi;
        mInitScaledDensity = metrics.scaledDensity;
        return this;
    }

    public Application getApplication() {
        return mApplication;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        mDesignWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        mDesignHeightInDp = designHeightInDp;
        return this;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        mBaseOnWidth = baseOnWidth;
        return this;
    }

    /** Whether fragments that declare their own design size are adapted too. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        mCustomFragment = customFragment;
        return this;
    }

    public int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    public int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    public boolean isBaseOnWidth() {
        return mBaseOnWidth;
    }

    public boolean isCustomFragment() {
        return mCustomFragment;
    }

    public float getInitDensity() {
        return mInitDensity;
    }

    public int getInitDensityDpi() {
        return mInitDensityDpi;
    }

    public float getInitScaledDensity() {
        return mInitScaledDensity;
    }
}
