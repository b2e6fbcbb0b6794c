package cool.dingstock.circle.presenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cool.dingstock.circle.activity.CircleDealEditActivity;

/**
 * The deal editor: publishes a sell or buy post with its title, description, condition and
 * photos, as a deal post of the trading talk.
 */
public class CircleDealPresenter extends CirclePublishPresenter<CircleDealEditActivity> {

    public CircleDealPresenter(CircleDealEditActivity activity) {
        super(activity);
    }

    public void publishDeal(String dealType, String title, String content, String colour, List<String> photoPaths) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("postType", "deal");
        fields.put("goodsType", "sell".equals(dealType) ? "出售" : "求购");
        fields.put("goodsQuality", colour);
        String text = title == null ? "" : title;
        if (content != null && !content.isEmpty()) {
            text = text + "\n" + content;
        }
        fields.put("content", text);
        publishPost(fields, photoPaths);
    }

    public void onDealPublished() {
        onPublishSuccess();
    }
}
