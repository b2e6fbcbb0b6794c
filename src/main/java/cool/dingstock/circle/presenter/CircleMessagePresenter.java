/*
 * Pages through the signed-in user's community notices. Each load asks the account service for
 * notices of type TYPE after the stored cursor, on the io scheduler, and delivers the answer on
 * the main thread. Each notice is copied into a CircleMessageInfo whose read flag comes from
 * MessageStorage, looked up by the notice's id. The fragment receives the list, and the cursor
 * decides whether the load-more footer stays.
 */
package cool.dingstock.circle.presenter;

import java.util.ArrayList;
import java.util.List;

import cool.dalrora.appbase.entity.bean.PageEntity;
import cool.dingstock.appbase.entity.bean.home.NoticeItemEntity;
import cool.dingstock.appbase.mvp.BasePresenter2;
import cool.dingstock.circle.fragment.CircleMessageFragment;
import cool.dingstock.lib_base.entity.table.CircleMessageInfo;
import cool.dingstock.lib_base.storage.MessageStorage;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * The circle's messages (the community notices of the signed-in user), page by page; a message
 * is read once it was opened here (MessageStorage).
 */
public class CircleMessagePresenter extends BasePresenter2<CircleMessageFragment> {

    /**
     * Notice type sent with every message request.
     */
    static final String TYPE = "community";

    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Cursor for the next page. It is null when the first page is due or when no further page
     * exists.
     */
    private Long nextKey;

    public CircleMessagePresenter(CircleMessageFragment fragment) {
        super(fragment);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadMessages(false);
    }

    public void loadMessages(boolean loadMore) {
        // A first-page load drops the cursor. A load-more without a cursor only hides the footer
        // and sends no request.
        if (!loadMore) {
            nextKey = null;
        } else if (nextKey == null) {
            CircleMessageFragment view = getView();
            if (view != null) {
                view.hideLoadMore();
            }
            return;
        }
        disposables.add(CircleApis.account().getMessages(nextKey, TYPE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    CircleMessageFragment view = getView();
                    if (view == null) {
                        return;
                    }
                    view.stopRefresh();
                    PageEntity<NoticeItemEntity> page = result.getRes();
                    // Unlike the feed, a failed first page shows an empty list rather than an
                    // error view.
                    if (result.getErr() || page == null) {
                        if (loadMore) {
                            view.setLoadMoreFailed();
                        } else {
                            view.clearItems();
                        }
                        return;
                    }
                    List<CircleMessageInfo> messages = new ArrayList<>();
                    if (page.getData() != null) {
                        for (NoticeItemEntity notice : page.getData()) {
                            CircleMessageInfo info = new CircleMessageInfo();
                            info.setId(notice.getId());
                            info.setTitle(notice.getTitle());
                            info.setSubTitle(notice.getContent());
                            info.setTimestamp(notice.getCreatedAt());
                            // The read flag is only looked up here; nothing in this presenter
                            // marks a message as read.
                            info.setRead(MessageStorage.isRead(notice.getId()));
                            messages.add(info);
                        }
                    }
                    view.showMessages(!loadMore, messages);
                    // The server's key counts only when it is positive. A key of 0 ends paging, so
                    // the footer hides after this page.
                    nextKey = page.getNextKey() > 0 ? page.getNextKey() : null;
                    if (!loadMore && messages.isEmpty()) {
                        view.clearItems();
                    } else if (nextKey == null) {
                        view.hideLoadMore();
                    }
                }, e -> {
                    CircleMessageFragment view = getView();
                    if (view == null) {
                        return;
                    }
                    view.stopRefresh();
                    // Network errors are handled the same way as server errors: the footer is
                    // marked failed on a load-more, and the list is emptied on a first page.
                    if (loadMore) {
                        view.setLoadMoreFailed();
                    } else {
                        view.clearItems();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
