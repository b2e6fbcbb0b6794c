package cool.dingstock.appbase.widget.videoview;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The inline video of an old-style post card: given a url, it plays on tap; stop/release end its
 * playback when it is the one playing, pause pauses it.
 */
public class DCVideoView extends StandardGSYVideoPlayer {

    public DCVideoView(Context context) {
        super(context);
    }

    public DCVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUrl(String url) {
        setUp(url, true, "");
    }

    public String getUrl() {
        return mUrl;
    }

    public void pause() {
        onVideoPause();
    }

    public void stop() {
        release();
    }

    public void release() {
        if (GSYVideoManager.instance().listener() == this) {
            GSYVideoManager.releaseAllVideos();
        }
    }
}
