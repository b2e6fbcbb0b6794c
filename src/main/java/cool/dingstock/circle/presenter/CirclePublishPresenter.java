package cool.dingstock.circle.presenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cool.dingstock.appbase.entity.event.circle.EventCircleChange;
import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.util.DcAccountManager;
import cool.dingstock.circle.activity.CirclePublishActivity;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import org.greenrobot.eventbus.EventBus;

/**
 * Publishing a post from the circle's editors: the local photos are uploaded first (their urls
 * become the post's images), then the post's fields are saved; the screen hears publishSuccess or
 * publishFailed. A finished publish is told to the feeds with EventCircleChange.
 */
public class CirclePublishPresenter<V extends CirclePublishActivity> extends BasePresenter<V> {

    protected final CompositeDisposable disposables = new CompositeDisposable();

    public CirclePublishPresenter(V activity) {
        super(activity);
    }

    /** Uploads the photos (empty paths are skipped) and saves the post with their urls as images. */
    protected void publishPost(Map<String, Object> fields, List<String> photoPaths) {
        ArrayList<File> files = new ArrayList<>();
        if (photoPaths != null) {
            for (String path : photoPaths) {
                if (path != null && !path.isEmpty()) {
                    files.add(new File(path));
                }
            }
        }
        Flowable<ArrayList<String>> upload = files.isEmpty()
                ? Flowable.just(new ArrayList<>())
                : CircleApis.common().uploadFiles("circle", files);
        disposables.add(upload
                .flatMap(urls -> {
                    if (!urls.isEmpty()) {
                        fields.put("images", urls);
                    }
                    return CircleApis.circle().savePost(fields);
                })
                .subscribe(result -> {
                    V view = getView();
                    if (view == null) {
                        return;
                    }
                    if (!result.getErr()) {
                        view.publishSuccess();
                    } else {
                        view.publishFailed(result.getMsg());
                    }
                }, e -> {
                    V view = getView();
                    if (view != null) {
                        view.publishFailed(e.getMessage());
                    }
                }));
    }

    /** After a publish: the feeds reload. */
    public void onPublishSuccess() {
        EventBus.getDefault().post(new EventCircleChange());
    }

    protected boolean signedIn() {
        return DcAccountManager.INSTANCE.isLoggedIn();
    }

    @Override
    public void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
