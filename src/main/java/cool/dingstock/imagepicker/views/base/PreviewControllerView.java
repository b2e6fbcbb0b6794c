package cool.dingstock.imagepicker.views.base;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Base of the picker's replaceable views (WXViewFactory chooses the concrete ones).
 */
public abstract class PreviewControllerView extends FrameLayout {

    public PreviewControllerView(Context context) {
        super(context);
    }
}
