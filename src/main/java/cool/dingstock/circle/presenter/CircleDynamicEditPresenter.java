/*
 * Sends a plain post and looks up link previews for the editor. publish collects the topic, the
 * text and the optional link into a field map, then hands it with the photo paths to the parent
 * class's shared publish flow. fetchLinkInfo asks the server about a pasted link and gives the
 * screen either the resolved item or a default one.
 */
package cool.dingstock.circle.presenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cool.dingstock.appbase.entity.bean.circle.CircleLinkBean;
import cool.dingstock.circle.activity.CircleDynamicEditActivity;

/**
 * The plain post editor: publishes the text, photos and link under a topic, and looks up the
 * title of a pasted link.
 */
public class CircleDynamicEditPresenter extends CirclePublishPresenter<CircleDynamicEditActivity> {

    public CircleDynamicEditPresenter(CircleDynamicEditActivity activity) {
        super(activity);
    }

    public void publish(String topicId, CircleLinkBean linkBean, List<String> photoPaths, String content) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("talkId", topicId);
        fields.put("content", content);
        fields.put("postType", "common");
        // A link is attached only when it has a value. Its linkUrl falls back to the link itself
        // when none was resolved.
        if (linkBean != null && linkBean.getLink() != null) {
            Map<String, Object> link = new HashMap<>();
            link.put("link", linkBean.getLink());
            link.put("title", linkBean.getTitle());
            link.put("linkUrl", linkBean.getLinkUrl() != null ? linkBean.getLinkUrl() : linkBean.getLink());
            fields.put("webpageLink", link);
        }
        publishPost(fields, photoPaths);
    }

    /** Resolves the link's title; without one the link shows as typed. */
    public void fetchLinkInfo(String link) {
        disposables.add(CircleApis.circle().loadLinkInfo(link).subscribe(result -> {
            CircleDynamicEditActivity view = getView();
            if (view == null) {
                return;
            }
            // A server error, an empty result and a failed request all end in the default link
            // item.
            if (!result.getErr() && result.getRes() != null) {
                view.addLinkItem(result.getRes());
            } else {
                view.addDefaultLinkItem();
            }
        }, e -> {
            CircleDynamicEditActivity view = getView();
            if (view != null) {
                view.addDefaultLinkItem();
            }
        }));
    }
}
