package cool.dingstock.appbase.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that draws the app's icon-font glyphs (the R.string.icon_* strings): it uses the icon
 * font from the assets (iconfont.ttf) and otherwise behaves as a plain text view.
 */
public class IconTextView extends AppCompatTextView {

    private static final String ICON_FONT = "iconfont.ttf";
    private static Typeface iconTypeface;
    private static boolean iconTypefaceLoaded;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface typeface = iconTypeface(context);
        if (typeface != null) {
            setTypeface(typeface);
        }
    }

    /**
     * The icon font, read once from the assets; null when the app ships none.
     */
    private static synchronized Typeface iconTypeface(Context context) {
        if (!iconTypefaceLoaded) {
            iconTypefaceLoaded = true;
            try {
                iconTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), ICON_FONT);
            } catch (RuntimeException e) {
                iconTypeface = null;
            }
        }
        return iconTypeface;
    }
}
