/*
 * Loads the circle's ranked topics for CircleTopicFragment and hands them over as CircleTopicBean
 * objects built by CircleTopicMapper. onCreate starts the first load, and loadTopics can be called
 * again to reload. Every request is tracked in one CompositeDisposable that onDestroy clears.
 * unlockIdentify sends the user to the VIP center.
 */
package cool.dingstock.circle.presenter;

import cool.dingstock.appbase.entity.bean.topic.TopListEntity;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.circle.fragment.CircleTopicFragment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * The circle's topics (the recommended talks), for browsing them or choosing one to post in.
 */
public class CircleTopicPresenter extends BasePresenter2<CircleTopicFragment> {

    private final CompositeDisposable disposables = new CompositeDisposable();

    public CircleTopicPresenter(CircleTopicFragment fragment) {
        super(fragment);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadTopics();
    }

    public void loadTopics() {
        // Both outcomes first hide the loading view and stop the refresh indicator, so a
        // pull-to-refresh ends whether or not a list arrives.
        disposables.add(CircleApis.find().getRankTopics(null).subscribe(result -> {
            CircleTopicFragment view = getView();
            if (view == null) {
                return;
            }
            view.hideLoadingView();
            view.stopRefresh();
            TopListEntity list = result.getRes();
            // On a server error flag or a missing body the error view is shown and showTopics is
            // not called.
            if (result.getErr() || list == null) {
                view.showErrorView(result.getMsg());
                return;
            }
            // A null result list becomes an empty list in the mapper, so showTopics never receives
            // null.
            view.showTopics(CircleTopicMapper.toTopics(list.getResult()));
        }, e -> {
            CircleTopicFragment view = getView();
            if (view != null) {
                view.hideLoadingView();
                view.stopRefresh();
                view.showErrorView(e.getMessage());
            }
        }));
    }

    /** The identify topic is for VIP members only: the user agreed to go and see the VIP offer. */
    public void unlockIdentify() {
        CircleTopicFragment view = getView();
        if (view != null) {
            view.hideLoadingDialog();
            view.router(cool.dingstock.appbase.constant.MineConstant.Uri.VIP_CENTER).start();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing before super cancels pending requests, so no callback reaches a destroyed
        // fragment.
        disposables.clear();
        super.onDestroy();
    }
}
