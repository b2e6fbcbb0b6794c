/*
 * Connects the settings activity's three view fields to views found by id inside a source view,
 * and clears them again on unbind.
 */
package cool.dingstock.keyboard.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.dingstock.keyboard.R;

public class DCKeyboardSettingActivity_ViewBinding implements Unbinder {
    private DCKeyboardSettingActivity target;

    /**
     * Each lookup throws if the id is missing, and the typed lookups also throw if the view has
     * the wrong class, so a layout change fails here rather than later.
     */
    public DCKeyboardSettingActivity_ViewBinding(DCKeyboardSettingActivity target, View source) {
        this.target = target;

        target.checkBox = Utils.findRequiredViewAsType(source, R.id.keyboard_enable_checkbox, "field 'checkBox'", CheckBox.class);
        target.defaultBtn = Utils.findRequiredViewAsType(source, R.id.keyboard_default_btn, "field 'defaultBtn'", Button.class);
        target.enableLayer = Utils.findRequiredView(source, R.id.keyboard_enable_layer, "field 'enableLayer'");
    }

    @Override
    public void unbind() {
        DCKeyboardSettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of quietly doing nothing.
        this.target = null;

        target.checkBox = null;
        target.defaultBtn = null;
        target.enableLayer = null;
    }
}
