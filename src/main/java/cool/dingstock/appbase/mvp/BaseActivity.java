package cool.dingstock.appbase.mvp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import router.RouteBuilder;

/**
 * Root of the app's screens: registers the screen in {@link ActivityStack} while it lives, sets the
 * status bar, keeps the content frame and the root of the inflated layout, and offers the small
 * helpers every screen uses (colours, toasts, the opening uri, routing).
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** android.R.id.content, filled by {@link #initRootView()}. */
    protected ViewGroup mContentView;
    /** Root view of the screen's own layout, filled by {@link #initRootView()}. */
    protected ViewGroup mRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().pushActivity(this);
        setSystemStatusBar();
        setSystemNavigationBar();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Short name of the feature module the screen belongs to.
     */
    protected abstract String moduleTag();

    /**
     * Status bar set-up run in onCreate; screens override it for their own colours.
     */
    protected void setSystemStatusBar() {
    }

    /**
     * Navigation bar set-up run in onCreate after setSystemStatusBar; screens override it.
     */
    protected void setSystemNavigationBar() {
    }

    /**
     * Closing transition, set right after finish; screens override it for their own animation.
     */
    protected void setupOutAnim() {
    }

    @Override
    public void finish() {
        super.finish();
        setupOutAnim();
    }

    /**
     * Finds the content frame and the root of the layout set with setContentView.
     */
    protected void initRootView() {
        mContentView = findViewById(android.R.id.content);
        if (mContentView != null && mContentView.getChildCount() > 0
                && mContentView.getChildAt(0) instanceof ViewGroup) {
            mRootView = (ViewGroup) mContentView.getChildAt(0);
        } else {
            mRootView = mContentView;
        }
        setupRootView(mRootView);
    }

    /**
     * Hook run on the layout root once it is known.
     */
    protected void setupRootView(ViewGroup rootView) {
    }

    public ViewGroup getRootView() {
        return mRootView;
    }

    public Context getContext() {
        return this;
    }

    /**
     * The uri the screen was opened with (the route), or null.
     */
    public Uri getUri() {
        return getIntent() == null ? null : getIntent().getData();
    }

    public int getCompatColor(@ColorRes int id) {
        return ContextCompat.getColor(this, id);
    }

    public int getResColor(@ColorRes int id) {
        return getCompatColor(id);
    }

    public Drawable getCompatDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(this, id);
    }

    public void showToastShort(String msg) {
        if (msg == null || isFinishing()) {
            return;
        }
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showToastShort(@StringRes int id) {
        showToastShort(getString(id));
    }

    public void showToastLong(String msg) {
        if (msg == null || isFinishing()) {
            return;
        }
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
    }

    public void showToastLong(@StringRes int id) {
        showToastLong(getString(id));
    }

    /**
     * Starts building a route from this screen to the given uri.
     */
    public RouteBuilder Router(String uri) {
        return new RouteBuilder(this, uri);
    }

    public RouteBuilder router(String uri) {
        return Router(uri);
    }

    public RouteBuilder route(String uri) {
        return Router(uri);
    }

    public RouteBuilder routeTo(String uri) {
        return Router(uri);
    }
}
