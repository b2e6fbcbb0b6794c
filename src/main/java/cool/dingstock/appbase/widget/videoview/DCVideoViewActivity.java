/*
 * Plays one video whose address comes from the "url" query parameter of the activity's launch URI,
 * with the standard media controller attached. It closes at once when that parameter is missing or
 * empty.
 */
package cool.dingstock.appbase.widget.videoview;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.home.R;

public class DCVideoViewActivity extends DCActivity<BasePresenter> {

    private MediaController mediaController;
    @BindView(R.layout.common_activity_video_view)
    VideoView videoView;

    @Override
    protected int getLayoutId() {
        return cool.dingstock.appbase.R.layout.common_activity_video_view;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        String url = getUri().getQueryParameter("url");
        // Nothing can be played without an address, so the screen finishes before any player
        // setup.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mediaController = new MediaController(this);
        videoView.setVideoURI(Uri.parse(url));
        videoView.setMediaController(mediaController);
        videoView.start();
    }

    @Override
    protected void initData() {
        videoView.setOnCompletionListener(mediaPlayer -> {
        });

        // Returning true marks the error as handled, so VideoView shows its short toast instead of
        // its own error dialog and does not go on to call the completion listener.
        videoView.setOnErrorListener((mediaPlayer, what, extra) -> {
            showToastShort("播放错误");
            return true;
        });
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; all behaviour lives in the activity itself.
        return null;
    }

    @Override
    public String moduleTag() {
        return "COMMON";
    }
}
