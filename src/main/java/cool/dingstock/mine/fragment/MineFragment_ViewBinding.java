/*
 * Binds MineFragment's RecyclerView and two IconTextViews to views found by id in the source view,
 * and nulls them again in unbind. The lookups are required, so a missing or wrongly typed view
 * fails in the constructor with the quoted field name in its message.
 */
package cool.dingstock.mine.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.appbase.widget.IconTextView;
import cool.dingstock.mine.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.mine_fragment_rv, "field 'rv'", RecyclerView.class);
        target.settingIcon = Utils.findRequiredViewAsType(source, R.id.mine_setting_icon, "field 'settingIcon'", IconTextView.class);
        target.shareIcon = Utils.findRequiredViewAsType(source, R.id.mine_share_icon, "field 'shareIcon'", IconTextView.class);
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // The target is cleared on the first call, so unbind works once and any second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.settingIcon = null;
        target.shareIcon = null;
    }
}
