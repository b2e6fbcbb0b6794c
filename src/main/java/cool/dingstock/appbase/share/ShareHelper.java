/*
 * One process-wide builder: callers chain the setters on getInstance(), then share() turns the
 * collected fields into ShareParams, picks the share type, clears the fields and finds the share
 * service through the router. Because the fields live on the singleton, values that were set but
 * not yet shared are seen by the next share() from any caller.
 */
package cool.dingstock.appbase.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.sankuai.waimai.router.Router;

import cool.dalrora.appbase.serviceloader.FinClipService;
import cool.dalrora.appbase.serviceloader.IShareServer;
import cool.dalrora.appbase.share.ShareParams;
import cool.dalrora.appbase.share.ShareType;

/**
 * Collects what to share (title, text, link, picture, mini-program path) and hands it to the share
 * service: a mini-program card when a path is set, else a link. Each share() starts the next
 * share afresh. Without a share service nothing happens.
 */
public class ShareHelper {

    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed instance.
     */
    private static volatile ShareHelper instance;

    private String title;
    private String content;
    private String url;
    private String imageUrl;
    private String path;
    private Bitmap image;

    public static ShareHelper getInstance() {
        if (instance == null) {
            synchronized (ShareHelper.class) {
                if (instance == null) {
                    instance = new ShareHelper();
                }
            }
        }
        return instance;
    }

    public ShareHelper setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareHelper setContent(String content) {
        this.content = content;
        return this;
    }

    public ShareHelper setUrl(String url) {
        this.url = url;
        return this;
    }

    public ShareHelper setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    public ShareHelper setPath(String path) {
        this.path = path;
        return this;
    }

    public ShareHelper setImage(Bitmap image) {
        this.image = image;
        return this;
    }

    public void share(Context context) {
        ShareParams params = new ShareParams();
        params.setTitle(title);
        params.setDesc(content);
        params.setLink(url);
        params.setImageUrl(imageUrl);
        params.setPath(path);
        params.setThumbnail(image);
        // A null or empty path gives a link share; with setPath("pages/index") the card is a mini
        // program (Mp).
        ShareType type = TextUtils.isEmpty(path) ? ShareType.Link : ShareType.Mp;
        type.setParams(params);
        // Fields are cleared before the context check, so a call with a null context still drops
        // the collected values.
        title = null;
        content = null;
        url = null;
        imageUrl = null;
        path = null;
        image = null;
        if (context == null) {
            return;
        }
        IShareServer server = Router.getService(IShareServer.class, FinClipService.SHARE_SERVICE_KEY);
        if (server != null) {
            server.share(context, type);
        }
    }
}
