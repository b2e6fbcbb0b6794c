/*
 * Lets a user compose a post for a topic with text, up to three photos and at most one link, then
 * hands it to CircleDynamicEditPresenter. initViews reads the topic id, tag and hint choices from
 * the launching Intent and prepares the photo grid; initData then attaches click handlers to those
 * views and to the adapter. Photos come from a picker opened with request code 2000 and are read
 * back from the shared PhotoSelectState.selected list, which is cleared when this screen is
 * destroyed. A link typed into the dialog shows a loading row until addLinkItem or
 * addDefaultLinkItem fills it, and publish sends the text, photo paths and current linkBean.
 */
package cool.dingstock.circle.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.common.util.UriUtil;

import cool.dingstock.appbase.mvp.BasePresenter;
import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.appbase.widget.LoadingView;
import cool.dingstock.appbase.widget.TitleBar;
import cool.dingstock.appbase.widget.dialog.InputDialog;
import cool.dingstock.appbase.widget.photoselect.PhotoSelectState;
import cool.dingstock.appbase.widget.photoselect.entity.PhotoBean;
import cool.dingstock.appbase.widget.recyclerview.adapter.RecyclerAdapter;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.circle.presenter.CircleDynamicEditPresenter;
import cool.dingstock.appbase.adapter.GridSpacingDecoration;
import cool.dingstock.circle.adapter.item.CircleDynamicEditPhotoItem;
import cool.dingstock.circle.adapter.item.CircleDynamicPlaceholderItem;
import cool.dingstock.appbase.entity.bean.circle.CircleLinkBean;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.mobile.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子发布界面。
 */
public class CircleDynamicEditActivity extends CirclePublishActivity {
    @BindView(cool.dingstock.circle.R.id.circle_activity_dynamic_edit_titleBar)
    TitleBar titleBar;

    @BindView(cool.dingstock.circle.R.id.circle_activity_dynamic_edit_rv)
    RecyclerView rv;

    @BindView(cool.dingstock.circle.R.id.circle_activity_dynamic_edit_tag_txt)
    TextView tagTxt;

    @BindView(cool.dingstock.circle.R.id.circle_activity_dynamic_edit_layer)
    LinearLayout editLayer;

    @BindView(cool.dingstock.circle.R.id.circle_activity_dynamic_edit_edit)
    EditText editText;

    @BindView(cool.dingstock.circle.R.id.circle_activity_dynamic_edit_link_layer)
    LinearLayout linkLayer;

    @BindView(cool.dingstock.circle.R.id.circle_activity_dynamic_edit_image_layer)
    LinearLayout imageLayer;

    @BindView(R.id.link_layer)
    RelativeLayout linkContentLayer;

    @BindView(R.id.circle_item_dynamic_edit_link_loading)
    LoadingView loadingView;

    @BindView(R.id.circle_item_dynamic_edit_link_icon)
    IconTextView icon;


    @BindView(R.id.circle_item_dynamic_edit_link_del)
    IconTextView delIcon;


    @BindView(R.id.circle_item_dynamic_edit_link_title)
    TextView titleTxt;

    /**
     * Holds the photo items, followed by the single placeholder item whenever fewer than three
     * photos are chosen.
     */
    private RecyclerAdapter<RecyclerItem> adapter;

    /**
     * Kept between openings until the user either adds a link or cancels; both cases reset it to
     * null.
     */
    private InputDialog linkDialog;

    public static final String KEY_TOPIC_ID = "topicId";

    public static final String KET_TAG = "tag";

    public static final String KEY_PLACEHOLDERS = "placeholders";

    private String topicId;

    /**
     * Photos currently shown in the grid; sent to the picker as its preselection and turned into
     * paths on publish.
     */
    private ArrayList<PhotoBean> selectedPhotos = new ArrayList<>();

    /**
     * Last URL accepted in the dialog, used by addDefaultLinkItem when only the bare link can be
     * shown.
     */
    private String linkUrl;

    /**
     * Link attached to the post; it stays null while link info is loading and after the user
     * deletes the link row.
     */
    private CircleLinkBean linkBean;

    @Override
    protected int getLayoutId() {
        return cool.dingstock.circle.R.layout.circle_legacy_activity_dynamic_edit;
    }

    @Override
    protected BasePresenter createPresenter() {
        return createEditPresenter();
    }

    protected CircleDynamicEditPresenter createEditPresenter() {
        return new CircleDynamicEditPresenter(this);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        topicId = getIntent().getStringExtra(KEY_TOPIC_ID);

        // A missing or empty topic id ends the screen before any view is set up.
        if (TextUtils.isEmpty(topicId)) {
            finish();
            return;
        }

        setupTitleBar();

        tagTxt.setText(getIntent().getStringExtra(KET_TAG));
        String placeholder = pickRandomPlaceholder(getIntent().getStringArrayListExtra(KEY_PLACEHOLDERS));
        if (!TextUtils.isEmpty(placeholder)) {
            editText.setHint(placeholder);
        }

        initRecyclerView();

        titleBar.setTitle("发布动态");
    }

    @Override
    public void publishSuccess() {
        super.publishSuccess();
        ((CircleDynamicEditPresenter) getPresenter()).onPublishSuccess();
    }

    private void initRecyclerView() {
        adapter = new RecyclerAdapter<>();
        // Three columns match the three-photo limit, so the photos and placeholder fit on one row.
        rv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));

        GridSpacingDecoration decoration = new GridSpacingDecoration(3, 5, 5, false);
        rv.addItemDecoration(decoration);

        rv.setAdapter(adapter);
    }

    private String pickRandomPlaceholder(List<String> placeholders) {
        if (ListUtils.isNotEmpty(placeholders)) {
            // Math.random() lies in [0, 1), so the truncated product is always a valid index: with
            // 4 entries, 0.9 gives 3.6 and picks index 3.
            return placeholders.get((int) (Math.random() * placeholders.size()));
        }

        return null;
    }

    private void setupTitleBar() {
        TextView titleRight = new TextView(this);
        titleRight.setText(cool.dingstock.circle.R.string.circle_dynamic_publish);
        titleRight.setTextColor(Color.WHITE);
        titleRight.setBackground(getResources().getDrawable(cool.dingstock.circle.R.drawable.circle_dynamic_edit_publish_btn_bg));

        titleBar.setLeftIcon(cool.dingstock.circle.R.string.icon_del);
        titleBar.setRightView(titleRight);
    }

    @Override
    protected void initData() {
        titleBar.setLeftOnClickListener(v -> finish());

        linkLayer.setOnClickListener(v -> showLinkDialog());
        imageLayer.setOnClickListener(v -> openPhotoSelect());

        titleBar.setRightOnClickListener(v -> {
            // Publishing does nothing without a logged-in user.
            if (getLoginUser() == null) {
                return;
            }
            publish();
        });

        adapter.setOnItemClickListener((item, position, id) -> {
            // the placeholder item opens the photo picker
            if (item.getViewType() == 100) {
                openPhotoSelect();
            }
        });
    }

    private void publish() {
        String dynamic = editText.getText().toString();
        if (!TextUtils.isEmpty(dynamic)) {
            // Only non-empty text is trimmed; empty text is still passed to the presenter along
            // with the photos and link.
            dynamic = dynamic.trim();
        }
        showLoadingDialog();

        ArrayList<String> paths = new ArrayList<>();
        for (PhotoBean item : selectedPhotos) {
            paths.add(item.getPath());
        }

        ((CircleDynamicEditPresenter) getPresenter()).publish(topicId, linkBean, paths, dynamic);
    }

    /**
     * The picker may return up to 3 photos and starts from the current selection; its result comes
     * back to onActivityResult under request code 2000.
     */
    private void openPhotoSelect() {
        Router("https://app.dalrora.net/common/select")
                .withInt("maxChoose", 3)
                .withList("selected", selectedPhotos)
                .startForResult(2000);
    }

    private void showLinkDialog() {
        if (linkDialog == null) {
            linkDialog = InputDialog.builder(this)
                    .title(getString(cool.dingstock.circle.R.string.circle_dynamic_publish_dialog_title))
                    .message(getString(cool.dingstock.circle.R.string.circle_dynamic_publish_dialog_title))
                    .positiveButton(getString(cool.dingstock.circle.R.string.circle_dynamic_publish_add), (text, dialog) -> {
                        // Only http or https URLs are accepted. The link row is first shown in its
                        // loading state with no bean, and then the presenter is asked for the
                        // link's details.
                        if (UriUtil.isNetworkUri(Uri.parse(text))) {
                            linkUrl = text;
                            addLinkItem(null);

                            ((CircleDynamicEditPresenter) getPresenter()).fetchLinkInfo(text);
                        } else {
                            showWaringDialog("无效链接");
                        }
                    }).negativeButton(getString(cool.dingstock.circle.R.string.common_cancel), (text, dialog) -> {
                        // Cancelling drops the dialog, so the next tap on the link button builds a
                        // fresh one.
                        linkDialog = null;
                    }).build();
        }

        linkDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2000) {
            if (resultCode == RESULT_OK) {
                refreshPhotos();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The picker's selection is shared state, so it is emptied here to keep it from carrying
        // into a later picker session.
        PhotoSelectState.clear();
    }

    /**
     * Attaches a bean that carries only linkUrl; with no title set, addLinkItem shows the URL
     * itself.
     */
    public void addDefaultLinkItem() {
        CircleLinkBean linkBean = new CircleLinkBean();
        linkBean.setLink(linkUrl);
        addLinkItem(linkBean);
    }

    public void addLinkItem(CircleLinkBean bean) {
        // The dialog is dismissed and forgotten once a link is accepted, so the next opening
        // starts empty.
        if (linkDialog != null) {
            linkDialog.dismiss();
            linkDialog = null;
        }
        this.linkBean = bean;

        linkContentLayer.setVisibility(View.VISIBLE);

        // A null bean means the link is still being fetched: the title is cleared and the spinner
        // runs until a later call passes a bean.
        if (bean == null) {
            titleTxt.setText("");
            loadingView.setVisibility(View.VISIBLE);
            loadingView.startLoading();
        } else {
            loadingView.setVisibility(View.GONE);
            loadingView.stopLoading();
            String title = bean.getTitle();
            if (!TextUtils.isEmpty(title)) {
                titleTxt.setText(title);
            } else {
                titleTxt.setText(bean.getLink());
            }
        }

        // Deleting hides the row and detaches the link, though linkUrl keeps its last value.
        delIcon.setOnClickListener(v -> {
            linkContentLayer.setVisibility(View.GONE);
            linkBean = null;
        });
    }

    private void refreshPhotos() {
        // An empty or missing selection returns early and leaves the photos already shown in
        // place.
        if (ListUtils.isEmpty(PhotoSelectState.selected)) {
            return;
        }

        List<RecyclerItem> items = new ArrayList<>();
        selectedPhotos.clear();

        for (PhotoBean item : PhotoSelectState.selected) {
            selectedPhotos.add(item);

            CircleDynamicEditPhotoItem i = new CircleDynamicEditPhotoItem(item);
            i.setDeleteListener(item1 -> {
                // The size is taken before removal to tell whether the grid was full and so had no
                // placeholder. With 3 photos, deleting one gives count 3 and size 2, so a
                // placeholder is added. With 2 photos, deleting one gives count 2 and the existing
                // placeholder stays. Deleting the last photo removes the placeholder too.
                int count = selectedPhotos.size();
                adapter.removeItem(item1);
                selectedPhotos.remove(item);

                if (selectedPhotos.size() == 0) {
                    adapter.removeItem(placeholderItem);
                    placeholderItem = null;
                    return;
                }

                if (count == 3) {
                    addPlaceholderItem();
                }
            });

            items.add(i);
        }

        adapter.setItems(items);

        // A placeholder slot is appended after the photos while there is room for more; three
        // photos fill the grid.
        if (items.size() < 3) {
            addPlaceholderItem();
        }
    }

    /**
     * A single placeholder instance is reused across refreshes; it is set back to null only when
     * the last photo is deleted.
     */
    private CircleDynamicPlaceholderItem placeholderItem;

    private void addPlaceholderItem() {
        if (placeholderItem == null) {
            placeholderItem = new CircleDynamicPlaceholderItem("");
        }
        adapter.addItem(placeholderItem);
    }

}
