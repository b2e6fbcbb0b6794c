/*
 * Shows the home brand filter as a drop-down PopupWindow of check boxes built in code. A Builder
 * collects the context, the brand list and a listener; showAtAnchor builds one CheckBox per brand
 * each time it runs. Checks are written straight into the HomeBrandBean objects of the list handed
 * to setBrands, since the list is stored without copying, so the caller reads the choice from its
 * own list. The listener receives no data, only the notice that something changed, and dismiss
 * closes the popup shown last.
 */
package cool.dingstock.home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import cool.dingstock.lib_base.entity.bean.home.HomeBrandBean;
import cool.dingstock.lib_base.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Pop-up under an anchor that lists the brands with a check box each; checking or unchecking one
 * sets the brand's selected flag and tells the listener that the choice changed.
 */
public class BrandChooseDialog {

    public interface OnChooseChangeListener {
        void onChooseChange();
    }

    private final Context context;
    private final List<HomeBrandBean> brands;
    private final OnChooseChangeListener listener;
    /**
     * Created anew by every showAtAnchor call; null before the first one, in which case dismiss
     * does nothing.
     */
    private PopupWindow popupWindow;

    private BrandChooseDialog(Builder builder) {
        this.context = builder.context;
        this.brands = builder.brands;
        this.listener = builder.listener;
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public void showAtAnchor(View anchor) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = ScreenUtils.dp2px(12);
        // 12dp on the sides and 6dp at the top and bottom.
        list.setPadding(padding, padding / 2, padding, padding / 2);
        for (HomeBrandBean brand : brands) {
            CheckBox box = new CheckBox(context);
            box.setText(brand.getName());
            // The initial state is set before the listener is attached, so building the list does
            // not fire onChooseChange.
            box.setChecked(brand.isSelected());
            box.setOnCheckedChangeListener((button, checked) -> {
                // Each toggle updates the bean and then notifies the listener, once per change;
                // the listener may be null.
                brand.setSelected(checked);
                if (listener != null) {
                    listener.onChooseChange();
                }
            });
            list.addView(box, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A ScrollView lets a long brand list scroll inside the popup.
        ScrollView content = new ScrollView(context);
        content.setBackgroundColor(Color.WHITE);
        content.addView(list);
        // A focusable popup receives key events, so the back key dismisses it.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // With a null anchor the popup is built but never shown, and dismiss still works on it.
        if (anchor != null) {
            popupWindow.showAsDropDown(anchor);
        }
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * Defaults to an empty list, and setBrands turns null into an empty list, so
         * showAtAnchor's loop never meets null.
         */
        private List<HomeBrandBean> brands = new ArrayList<>();
        private OnChooseChangeListener listener;

        /**
         * Package-private; builder(context) is the public way to get one.
         */
        Builder(Context context) {
            this.context = context;
        }

        public Builder setBrands(List<HomeBrandBean> brands) {
            this.brands = brands == null ? new ArrayList<>() : brands;
            return this;
        }

        public Builder setOnChooseChangeListener(OnChooseChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public BrandChooseDialog build() {
            return new BrandChooseDialog(this);
        }
    }
}
