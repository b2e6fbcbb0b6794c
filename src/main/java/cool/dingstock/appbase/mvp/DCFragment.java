package cool.dingstock.appbase.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kongzue.dialog.v3.TipDialog;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.constant.AccountConstant;
import cool.dingstock.lib_base.account.UserManager;
import cool.dingstock.lib_base.entity.bean.account.DCUser;
import cool.dingstock.appbase.mvp.lazy.IFragmentVisibility;
import cool.dingstock.appbase.widget.stateview.StatusView;
import router.RouteBuilder;

/**
 * Fragment counterpart of {@link DCActivity}: inflates getLayoutId, binds its views with
 * ButterKnife, runs initViews/initView and initListeners, then creates the presenter and binds it
 * to the same views. It shows loading/empty/error states over its root view and reports when it
 * really becomes visible (resume, hide/show and the pager hint together).
 */
public abstract class DCFragment<P extends BasePresenter2> extends BaseFragment implements IFragmentVisibility {

    private P presenter;
    private Unbinder unbinder;
    private Unbinder presenterUnbinder;
    protected View rootView;
    protected StatusView statusView;

    private boolean fragmentVisible;
    private boolean visibleFirst = true;

    protected abstract int getLayoutId();

    protected abstract P createPresenter();

    protected abstract void initListeners();

    /** Sets up the views once they are bound. */
    protected void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
    }

    /** Same hook as initViews, run right after it. */
    protected void initView(View view, ViewGroup container, Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews(view, (ViewGroup) view.getParent(), savedInstanceState);
        initView(view, (ViewGroup) view.getParent(), savedInstanceState);
        initListeners();
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = createPresenter();
        if (presenter != null) {
            presenterUnbinder = ButterKnife.bind(presenter, view);
            presenter.onCreate();
        }
    }

    protected P getPresenter() {
        return presenter;
    }

    /** The presenter made when the view was created (the one bound to the views). */
    public P getCurrentPresenter() {
        return presenter;
    }

    /**
     * The signed-in user, or null after opening the login page (the caller then stops its action).
     */
    public DCUser requireLoginUser() {
        DCUser user = UserManager.getInstance().getUser();
        if (user == null) {
            router(AccountConstant.Uri.INDEX).start();
        }
        return user;
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
        determineVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
        determineInvisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            determineInvisible();
        } else {
            determineVisible();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            determineVisible();
        } else {
            determineInvisible();
        }
    }

    @SuppressWarnings("deprecation")
    private void determineVisible() {
        if (isResumed() && !isHidden() && getUserVisibleHint() && !fragmentVisible) {
            fragmentVisible = true;
            onVisible();
            if (visibleFirst) {
                visibleFirst = false;
                onVisibleFirst();
            } else {
                onVisibleExceptFirst();
            }
        }
    }

    private void determineInvisible() {
        if (fragmentVisible) {
            fragmentVisible = false;
            onInvisible();
        }
    }

    @Override
    public boolean isVisibleToUser() {
        return fragmentVisible;
    }

    @Override
    public void onVisible() {
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void onVisibleFirst() {
    }

    @Override
    public void onVisibleExceptFirst() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (statusView != null) {
            statusView.release();
            statusView = null;
        }
        if (presenterUnbinder != null) {
            presenterUnbinder.unbind();
            presenterUnbinder = null;
        }
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
            presenter = null;
        }
        super.onDestroy();
    }

    // ---------------------------------------------------------------- status views

    @Override
    public void initStatusView() {
        if (statusView == null && rootView != null) {
            statusView = StatusView.newBuilder().context(rootView.getContext()).target(rootView).build();
            statusView.setOnRetryClickListener(v -> onStatusViewErrorClick());
        }
    }

    private StatusView status() {
        if (statusView == null) {
            initStatusView();
        }
        return statusView;
    }

    public void showLoadingView() {
        runOnUiThread(() -> {
            if (status() != null) statusView.showLoading();
        });
    }

    public void hideLoadingView() {
        runOnUiThread(() -> {
            if (statusView != null) statusView.hideLoading();
        });
    }

    public void showEmptyView() {
        runOnUiThread(() -> {
            if (status() != null) statusView.showEmpty();
        });
    }

    public void showEmptyView(String msg) {
        runOnUiThread(() -> {
            if (status() != null) statusView.showEmpty(msg);
        });
    }

    public void hideEmptyView() {
        runOnUiThread(() -> {
            if (statusView != null) statusView.hideEmpty();
        });
    }

    public void showErrorView() {
        runOnUiThread(() -> {
            if (status() != null) statusView.showError();
        });
    }

    public void showErrorView(String msg) {
        runOnUiThread(() -> {
            if (status() != null) statusView.showError(msg);
        });
    }

    public void hideErrorView() {
        runOnUiThread(() -> {
            if (statusView != null) statusView.hideError();
        });
    }

    /** Replaces the default retry (onStatusViewErrorClick) of the error view. */
    public void setOnErrorViewClick(View.OnClickListener listener) {
        if (status() != null) statusView.setOnRetryClickListener(listener);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        setOnErrorViewClick(listener);
    }

    // ---------------------------------------------------------------- dialogs and routes

    public void showLoadingDialog() {
        if (getActivity() instanceof androidx.appcompat.app.AppCompatActivity) {
            TipDialog.u((androidx.appcompat.app.AppCompatActivity) getActivity()).P(R.string.common_loading_tip).K(true).e0();
        }
    }

    public void showLoadingDialog(String msg) {
        if (getActivity() instanceof androidx.appcompat.app.AppCompatActivity) {
            TipDialog.u((androidx.appcompat.app.AppCompatActivity) getActivity()).Q(msg).K(true).e0();
        }
    }

    public void hideLoadingDialog() {
        TipDialog.v();
    }

    /** Shows the loading state over the page while its data is fetched (the presenter hides it). */
    protected void loadData() {
        showLoadingView();
    }

    /** What the error view's retry does. */
    public void setRetryListener(View.OnClickListener listener) {
        setOnErrorViewClick(listener);
    }

    /** Clears the page's list state (pages with a list override it). */
    public void resetList() {
    }

    public DCUser getUser() {
        return UserManager.getInstance().getUser();
    }

    private androidx.appcompat.app.AlertDialog dialog;

    /** A builder of the page's alert dialog; the dialog it shows is the one dismissDialog closes. */
    public androidx.appcompat.app.AlertDialog.Builder createDialog() {
        return new androidx.appcompat.app.AlertDialog.Builder(requireContext()) {
            @Override
            public androidx.appcompat.app.AlertDialog show() {
                dialog = super.show();
                return dialog;
            }
        };
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /** Starts building a route from this page to the url (the app's router opens it). */
    public RouteBuilder openUrl(String url) {
        return router(url);
    }

    /** Starts building a route from this page to the uri. */
    public RouteBuilder router(String uri) {
        return new RouteBuilder(requireContext(), uri);
    }

    public RouteBuilder route(String uri) {
        return router(uri);
    }
}
