package cool.dingstock.circle.presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cool.dingstock.circle.activity.CircleIdentifyEditActivity;

/**
 * The identify editor: offers the brands to choose from and publishes the request (brand, text
 * and the required photos) as an identify post.
 */
public class CircleIdentifyEditPresenter extends CirclePublishPresenter<CircleIdentifyEditActivity> {

    /** Free identify requests a member has. */
    static final int FREE_TICKETS = 3;

    private final List<String> brands = new ArrayList<>();

    public CircleIdentifyEditPresenter(CircleIdentifyEditActivity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        loadData();
    }

    public void loadData() {
        brands.clear();
        brands.add("Nike");
        brands.add("Air Jordan");
        brands.add("adidas");
        brands.add("New Balance");
        brands.add("Converse");
        CircleIdentifyEditActivity view = getView();
        if (view != null) {
            view.hideLoadingView();
            view.setTitleText(FREE_TICKETS);
        }
    }

    public List<String> getBrandList() {
        return brands;
    }

    public void publish(String brand, String text, List<String> photoPaths) {
        Map<String, Object> fields = new HashMap<>();
        fields.put("postType", "identify");
        fields.put("content", "【" + brand + "】" + (text == null ? "" : text));
        publishPost(fields, photoPaths);
    }
}
