/*
 * Base activity for the MVP screens: onCreate inflates getLayoutId, binds the activity's views
 * with ButterKnife, builds the status view over the root layout, then calls initViews and
 * initData, and only after that creates the presenter, binds it to the same views and calls its
 * onCreate. Because of this order, getPresenter returns null inside initViews and initData. Later
 * lifecycle callbacks are forwarded to the presenter when there is one, and onDestroy unbinds
 * views and tears down the status view. The remaining methods show dialogs and switch the loading,
 * empty and error states of the status view.
 */
package cool.dingstock.appbase.mvp;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kongzue.dialog.b.d;
import com.kongzue.dialog.b.e;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.updater.UpdaterService;
import cool.dingstock.appbase.widget.dialog.AlertDialogFactory;
import cool.dingstock.appbase.widget.status.LoadingDialog;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.entity.bean.account.DCUser;
import cool.dingstock.lib_base.util.Logger;

/**
 * 内置Presenter
 * onCreate方法会自动绑定Presenter与Activity
 * 支持ButterKnife
 */

public abstract class DCActivity<P extends BasePresenter> extends BaseActivity {
    /**
     * Null until createPresenter runs near the end of onCreate and again after onDestroy;
     * createPresenter may also return null, in which case no lifecycle call is forwarded.
     */
    private P presenter;
    /**
     * Set only when presenter is non-null, so onDestroy unbinds it inside that same null check.
     */
    private Unbinder presenterUnbinder;
    private Unbinder activityUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.d(getClass().getSimpleName());
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks up views in the inflated layout, and
        // initRootView and initViews rely on the bound fields.
        activityUnbinder = ButterKnife.bind(this);
        
        initRootView();
        initViews(savedInstanceState);
        initData();
        presenter = createPresenter();
        Logger.i(getClass().getSimpleName()+" ,Presenter: "+(presenter!=null?presenter.getClass().getSimpleName():"Null"));
        if (presenter != null) {
            // The presenter is bound against this activity's view hierarchy, so its bound view
            // fields point at the same views as the activity's.
            presenterUnbinder = ButterKnife.bind(presenter, this);
            presenter.onCreate();
        }

        // Off by default; a subclass returning true from shouldCheckUpdate starts UpdaterService
        // as the last step of onCreate.
        if (shouldCheckUpdate()){
            startUpdater();
        }
    }

    ////******************************************************自定义Dialog**********//
    protected LoadingDialog statusView;

    /**
     * The String, resource-id and no-argument variants differ only in the message passed in; the
     * no-argument one uses common_loading_tip.
     */
    public void showLoadingDialog(String msg) {
        e.a(this)
                .b(msg)
                .a(true)
                .h();
    }

    public void showLoadingDialog(int id) {
        e.a(this)
                .b(id)
                .a(true)
                .h();
    }

    public void showLoadingDialog() {
        e.a(this)
                .b(R.string.common_loading_tip)
                .a(true)
                .h();
    }

    public void hideLoadingDialog() {
        com.kongzue.dialog.b.e.i();
    }

    public void showSuccessDialog(String msg) {
        d.a(this)
                .a(true)
                .a(d.b_2.SUCCESS)
                .b(msg)
                .g();
    }

    public void showSuccessDialog(int id) {
        d.a(this)
                .a(true)
                .a(d.b_2.SUCCESS)
                .b(getString(id))
                .g();
    }

    public void showFailedDialog(int id) {
        d.a(this)
                .a(true)
                .a(d.b_2.ERROR)
                .b(getString(id))
                .g();
    }

    public void showFailedDialog(String msg) {
        d.a(this)
                .a(true)
                .a(d.b_2.ERROR)
                .b(msg)
                .g();
    }

    public void showWaringDialog(int id) {
        d.a(this)
                .a(true)
                .a(d.b_2.WARNING)
                .b(getString(id))
                .g();
    }

    public void showWaringDialog(String msg) {
        d.a(this)
                .a(true)
                .a(d.b_2.WARNING)
                .b(msg)
                .g();
    }
    ////******************************************************自定义Dialog**********//

    private void startUpdater(){
        UpdaterService.start(this);
    }
    
    ////******************************************************自定义View**********//
    protected void initStatusView() {
        // Places the status view inside mRootView below its title bar; runs once from initRootView
        // and again from any show method that finds statusView null.
        statusView = LoadingDialog.builder()
                .context(this)
                .rootView(mRootView)
                .below(LoadingDialog.titleBarOf(mRootView))
                .build();
    }

    private boolean isStatusViewMissing(){
        if(statusView == null) {
            return true;
        }
        return false;
    }

    public void showLoadingView(){
        // Posted with runOnUiThread so it may be called from a worker thread; the show methods
        // build the status view when it is missing, while the hide methods only log a warning and
        // return.
        runOnUiThread(() -> {
            if(isStatusViewMissing()) initStatusView();
            statusView.showLoading();
        });
    }

    public void hideLoadingView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isStatusViewMissing()) {
                    Logger.w(getClass().getSimpleName()+" ,The status view is empty.");
                    return;
                }
                statusView.hideLoading();
            }
        });
    }

    public void showEmptyView(){
        runOnUiThread(() -> {
            if(isStatusViewMissing()) initStatusView();
            statusView.showEmpty();
        });
    }

    public void showEmptyView(String msg){
        runOnUiThread(() -> {
            if(isStatusViewMissing()) initStatusView();
            statusView.showEmpty(msg);
        });
    }

    public void hideEmptyView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isStatusViewMissing()) {
                    Logger.w(getClass().getSimpleName()+" ,The status view is empty.");
                    return;
                }
                statusView.hideEmpty();
            }
        });
    }

    public void showErrorView(){
        runOnUiThread(() -> {
            if(isStatusViewMissing()) initStatusView();
            statusView.showError();
        });
    }

    public void showErrorView(String msg){
        runOnUiThread(() -> {
            if(isStatusViewMissing()) initStatusView();
            statusView.showError(msg);
        });
    }

    public void hideErrorView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isStatusViewMissing()) {
                    Logger.w(getClass().getSimpleName()+" ,The status view is empty.");
                    return;
                }
                statusView.hideError();
            }
        });
    }

    /**
     * Unlike the show and hide methods, this runs on the calling thread and never creates the
     * status view; with none it logs a warning and the listener is dropped.
     */
    public void setOnErrorViewClick(View.OnClickListener listener) {
        if(isStatusViewMissing()) {
            Logger.w(getClass().getSimpleName()+" ,The status view is empty.");
            return;
        }
        statusView.setOnErrorClick(listener);
    }
    ////******************************************************自定义View**********//

    protected abstract void initData();

    protected abstract P createPresenter();

    protected abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    @Override
    protected void initRootView() {
        // The first child of android.R.id.content is the layout set by setContentView, so this
        // must run after it, and initStatusView needs mRootView set first.
        mContentView = findViewById(android.R.id.content);
        mRootView = (ViewGroup) mContentView.getChildAt(0);
        setupRootView(mRootView);
        initStatusView();
    }

    public AlertDialog.Builder makeAlertDialog(){
        return AlertDialogFactory.create(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (presenter != null) {
            presenter.onNewIntent();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (presenter != null) {
            presenter.onRestart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) {
            presenter.onStop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // The presenter's bound views are cleared before presenter.onDestroy runs, and
            // presenter is nulled so getPresenter returns null afterwards.
            presenterUnbinder.unbind();
            presenter.onDestroy();
            presenter = null;
        }
        if (activityUnbinder != null) {
            activityUnbinder.unbind();
        }
        
        if(!isStatusViewMissing()){
            statusView.destroy();
        }
        // Runs on every destroy, whether or not showLoadingDialog was called.
        this.hideLoadingDialog();
    }

    /** The signed-in user, or null; unlike getLoginUser it opens nothing. */
    public DCUser getCurrentUser() {
        return UserManager.getInstance().getUser();
    }

    public P getPresenter(){
        Logger.d(getClass().getSimpleName());
        return presenter;
    }

    protected boolean shouldCheckUpdate(){
        return false;
    }

    /**
     * 未登录时跳转到登录页并返回null
     */
    public DCUser getLoginUser(){
        // Both this and getCurrentUser read the same UserManager singleton; only this one starts
        // the login route when nobody is signed in, so callers must handle the null return.
        DCUser user = UserManager.getInstance().getUser();
        if(user == null){
            Router("https://app.dalrora.net/account/index").start();
            return null;
        }

        return user;
    }
}
