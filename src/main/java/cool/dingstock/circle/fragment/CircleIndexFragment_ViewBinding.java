/*
 * Finds the tab indicator and the pager by id in the inflated view and stores them in the
 * fragment's fields. unbind clears both and may be called only once.
 */
package cool.dingstock.circle.fragment;

import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.circle.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CircleIndexFragment_ViewBinding implements Unbinder {
    private CircleIndexFragment target;

    public CircleIndexFragment_ViewBinding(CircleIndexFragment target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not of the expected type.
        target.indicator = Utils.findRequiredViewAsType(source, R.id.circle_fragment_index_indicator, "field 'indicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.circle_fragment_index_vp, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CircleIndexFragment target = this.target;
        // A second unbind is rejected with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.indicator = null;
        target.viewPager = null;
    }
}
