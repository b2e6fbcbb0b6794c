/*
 * The constructor inflates common_layout_titlebar, adds its root to fill the bar and lets
 * arrangeChildren give each part RelativeLayout rules in code. It then sets the defaults: back
 * arrow shown, left text, right text and title glyph hidden, both left views closing the host
 * activity. Left and right setters switch between paired views: leftIcon or leftText on the left,
 * and rightIcon or the rightLayer holding a custom view on the right. onMeasure gives the bar a
 * fixed height unless the parent sets one exactly.
 */
package cool.dingstock.appbase.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import android.content.res.ColorStateList;

import cool.dingstock.appbase.R;
import cool.dingstock.appbase.databinding.CommonLayoutTitlebarBinding;

/**
 * The app's title bar (common_layout_titlebar): a back button on the left that closes the screen
 * unless another left action is set, the title (with an optional icon glyph after it) in the
 * middle, and a right action that is a text/icon glyph or any view the screen puts there.
 */
public class TitleBar extends RelativeLayout {

    private final CommonLayoutTitlebarBinding binding;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated unattached and then added with explicit MATCH_PARENT params, so
        // its root fills the bar whatever the layout file declares.
        binding = CommonLayoutTitlebarBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Must run after inflation, since it sets params on the binding's views.
        arrangeChildren();
        binding.leftIcon.setImageResource(R.drawable.ic_icon_nav_back);
        binding.leftText.setVisibility(GONE);
        binding.rightIcon.setVisibility(GONE);
        binding.titleIcon.setVisibility(GONE);
        // Both left views close the host by default. setLeftOnClickListener replaces the action on
        // both.
        binding.leftIcon.setOnClickListener(v -> finishHost());
        binding.leftText.setOnClickListener(v -> finishHost());
        // When the rightText attribute is absent, getString returns null and setRightText hides
        // the right text. The TypedArray is recycled after the single read.
        android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        setRightText(a.getString(R.styleable.TitleBar_rightText));
        a.recycle();
    }

    /** Places the parts: left at the start, title centred, right at the end, line at the bottom. */
    private void arrangeChildren() {
        // The 12dp side padding widens the tap area of the left and right actions.
        int pad = dp(12);
        LayoutParams left = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        left.addRule(ALIGN_PARENT_START);
        left.addRule(CENTER_VERTICAL);
        binding.leftIcon.setLayoutParams(left);
        binding.leftIcon.setPadding(pad, 0, pad, 0);
        binding.leftIcon.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);

        LayoutParams leftTxt = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftTxt.addRule(ALIGN_PARENT_START);
        leftTxt.addRule(CENTER_VERTICAL);
        binding.leftText.setLayoutParams(leftTxt);
        binding.leftText.setGravity(Gravity.CENTER_VERTICAL);
        binding.leftText.setPadding(pad, 0, pad, 0);

        LayoutParams title = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title.addRule(CENTER_IN_PARENT);
        binding.titleText.setLayoutParams(title);
        binding.titleText.setGravity(Gravity.CENTER);
        binding.titleText.setMaxLines(1);
        binding.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);

        LayoutParams titleIcon = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleIcon.addRule(CENTER_VERTICAL);
        // The title glyph sits right after the centred title, so it moves with the title's width.
        titleIcon.addRule(END_OF, binding.titleText.getId());
        binding.titleIcon.setLayoutParams(titleIcon);

        LayoutParams rightLayer = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightLayer.addRule(ALIGN_PARENT_END);
        rightLayer.addRule(CENTER_VERTICAL);
        binding.rightLayer.setLayoutParams(rightLayer);
        binding.rightLayer.setGravity(Gravity.CENTER_VERTICAL);

        LayoutParams right = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        right.addRule(ALIGN_PARENT_END);
        right.addRule(CENTER_VERTICAL);
        binding.rightIcon.setLayoutParams(right);
        binding.rightIcon.setGravity(Gravity.CENTER_VERTICAL);
        binding.rightIcon.setPadding(pad, 0, pad, 0);

        // The line is 1 pixel tall, not 1dp.
        LayoutParams line = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        line.addRule(ALIGN_PARENT_BOTTOM);
        binding.bottomLine.setLayoutParams(line);
    }

    /**
     * The bar's parts fill it (match_parent), so a bar laid out with wrap_content would take all
     * the height its parent offers; unless its height is given exactly, it is 44dp tall.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, at density 3 a wrap_content bar is 132px plus padding. If the parent offers
        // only 100px, it is 100px. With an UNSPECIFIED spec it takes the full 44dp.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = dp(44) + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(float value) {
        // The cast truncates. For example, 12dp at density 2.625 is 31.5, which becomes 31.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Default left action: closes the activity the bar sits in. */
    private void finishHost() {
        Context ctx = getContext();
        // Unwraps ContextWrapper layers, such as a themed wrapper, until an Activity is found. If
        // none is found, nothing happens.
        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        if (ctx instanceof Activity) {
            ((Activity) ctx).finish();
        }
    }

    // ---------------------------------------------------------------- title

    public void setTitle(String title) {
        binding.titleText.setText(title);
    }

    public void setTitle(CharSequence title) {
        binding.titleText.setText(title);
    }

    public void setTitle(@StringRes int resId) {
        binding.titleText.setText(resId);
    }

    public String getTitle() {
        CharSequence text = binding.titleText.getText();
        // Never returns null. A null text gives "".
        return text == null ? "" : text.toString();
    }

    /** Shows an icon-font glyph right after the title. */
    public void setTitleIcon(String icon) {
        binding.titleIcon.setText(icon);
        // A null or empty glyph hides the title icon view.
        binding.titleIcon.setVisibility(icon == null || icon.isEmpty() ? GONE : VISIBLE);
    }

    public void setTitleOnClickListener(OnClickListener listener) {
        binding.titleText.setOnClickListener(listener);
        // The title and its glyph share one listener, so a tap on either acts the same.
        binding.titleIcon.setOnClickListener(listener);
    }

    public void setTitleLineCount(int lines) {
        binding.titleText.setMaxLines(lines);
    }

    public void setTitleTypeface(int style) {
        // style is a Typeface constant such as Typeface.BOLD.
        binding.titleText.setTypeface(Typeface.defaultFromStyle(style));
    }

    public IconTextView getTitleView() {
        return binding.titleText;
    }

    // ---------------------------------------------------------------- left

    public void setLeftOnClickListener(OnClickListener listener) {
        binding.leftIcon.setOnClickListener(listener);
        binding.leftText.setOnClickListener(listener);
    }

    /** Replaces the back arrow by an icon-font glyph. */
    public void setLeftIcon(@StringRes int iconRes) {
        // The glyph string goes into leftText, which replaces the back arrow. The current click
        // listener stays.
        binding.leftText.setText(iconRes);
        binding.leftText.setVisibility(VISIBLE);
        binding.leftIcon.setVisibility(GONE);
    }

    /** Replaces the back arrow by a text. */
    public void setLeftTxt(String text) {
        // Same as setLeftText.
        setLeftText(text);
    }

    public void setLeftText(String text) {
        binding.leftText.setText(text);
        binding.leftText.setVisibility(VISIBLE);
        binding.leftIcon.setVisibility(GONE);
    }

    public void setLeftIconVisibility(boolean visible) {
        // Any text in leftText decides which left view shows. After setLeftText("Cancel"), passing
        // true shows the text and not the arrow. Passing false hides both.
        boolean glyph = binding.leftText.getText() != null && binding.leftText.getText().length() > 0;
        binding.leftText.setVisibility(visible && glyph ? VISIBLE : GONE);
        binding.leftIcon.setVisibility(visible && !glyph ? VISIBLE : GONE);
    }

    public void setLeftIconColorRes(@ColorRes int colorRes) {
        // The colour tints the arrow image and colours the left text, so it applies whichever one
        // is showing.
        int color = ContextCompat.getColor(getContext(), colorRes);
        binding.leftText.setTextColor(color);
        ImageViewCompat.setImageTintList(binding.leftIcon, ColorStateList.valueOf(color));
    }

    /** Size of the left glyph, in sp. */
    public void setLeftIconSize(int sp) {
        // Only the text glyph is resized. The arrow image keeps its size.
        binding.leftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public View getLeftView() {
        // Returns leftText whenever the arrow is hidden, even if leftText is hidden too.
        return binding.leftIcon.getVisibility() == VISIBLE ? binding.leftIcon : binding.leftText;
    }

    // ---------------------------------------------------------------- right

    public void setRightText(String text) {
        binding.rightIcon.setText(text);
        // A null or empty text hides only rightIcon. A custom right view is left as it is.
        binding.rightIcon.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    /** Text or icon-font glyph on the right. */
    public void setRightText(@StringRes int resId) {
        setRightText(getContext().getString(resId));
    }

    public void setRightTextColor(@ColorRes int colorRes) {
        binding.rightIcon.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Size of the right text, in sp. */
    public void setRightTextSize(int sp) {
        binding.rightIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        binding.rightIcon.setOnClickListener(listener);
        // Both right views get the listener, so it works whether the text or a custom view is
        // showing.
        binding.rightLayer.setOnClickListener(listener);
    }

    /** A disabled right action is dimmed and does not react to taps. */
    public void setRightEnable(boolean enable) {
        binding.rightIcon.setEnabled(enable);
        binding.rightLayer.setEnabled(enable);
        // A disabled action is drawn at 40% opacity.
        binding.rightIcon.setAlpha(enable ? 1f : 0.4f);
        binding.rightLayer.setAlpha(enable ? 1f : 0.4f);
    }

    public void setRightVisible(boolean visible) {
        // Both right views are switched together, whichever of them holds content.
        binding.rightIcon.setVisibility(visible ? VISIBLE : GONE);
        binding.rightLayer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightVisibility(boolean visible) {
        // Same as setRightVisible.
        setRightVisible(visible);
    }

    /** Puts the view at the right end in place of the right text. */
    public void setRightView(View view) {
        ViewGroup.LayoutParams size = view.getLayoutParams();
        // Uses the view's own width and height when it has layout params, and wrap_content for any
        // it lacks.
        setRightView(view, size != null ? size.width : ViewGroup.LayoutParams.WRAP_CONTENT, size != null ? size.height : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** The layer takes the view's width at the bar's end (a child aligned to its end would stretch it over the bar). */
    public void setRightView(View view, int width, int height) {
        // The view is only centred vertically inside the layer.
        LayoutParams params = new LayoutParams(width, height);
        params.addRule(CENTER_VERTICAL);
        setRightView(view, params);
    }

    public void setRightView(View view, ViewGroup.LayoutParams params) {
        // Only one custom view is kept, which is why getRightView reads child 0.
        binding.rightLayer.removeAllViews();
        // addView throws IllegalStateException for a view that still has a parent, so the view is
        // detached first.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        binding.rightLayer.addView(view, params);
        binding.rightLayer.setVisibility(VISIBLE);
        // The right text is hidden so it does not overlap the custom view.
        binding.rightIcon.setVisibility(GONE);
    }

    public View getRightView() {
        // With no custom view, returns the right text view, even if it is hidden.
        return binding.rightLayer.getChildCount() > 0 ? binding.rightLayer.getChildAt(0) : binding.rightIcon;
    }
}
