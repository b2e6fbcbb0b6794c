/*
 * Bottom-anchored dialog for picking a do-not-disturb hour range on two NumberPickers, separated
 * by a one-label picker. initViews finds the views and fills both hour pickers with 24 labels. It
 * then applies the current startHour and endHour, wires the listeners and blanks each picker's
 * selection divider. Scrolling a picker only updates the matching field. The hours are saved to
 * AccountAwareHelper and reported to the ActionListener only on confirm, while cancel just
 * dismisses.
 */
package cool.dingstock.uicommon.setting.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cool.dingstock.appbase.helper.AccountAwareHelper;
import cool.dingstock.appbase.widget.dialog.BaseDialog;
import cool.dingstock.uicommon.R;

import java.lang.reflect.Field;

public class DisturbDialog extends BaseDialog {

    public NumberPicker startPicker;

    public NumberPicker centerPicker;

    public NumberPicker endPicker;

    public TextView cancelText;

    public TextView confirmText;

    public int startHour;

    public int endHour;

    public ActionListener actionListener;

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void hideDividerByScan(NumberPicker numberPicker) {
        Field[] pickerFields = NumberPicker.class.getDeclaredFields();
        for (Field pf : pickerFields) {
            if (pf.getName().equals("mSelectionDivider")) {
                pf.setAccessible(true);
                try {
                    pf.set(numberPicker, new ColorDrawable(Color.WHITE));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    public DisturbDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_dialog_layout;
    }

    @Override
    public void initViews() {
        startPicker = rootView.findViewById(R.id.setting_dialog_start_picker);
        centerPicker = rootView.findViewById(R.id.setting_dialog_center_picker);
        endPicker = rootView.findViewById(R.id.setting_dialog_end_picker);
        cancelText = rootView.findViewById(R.id.setting_dialog_cancel_txt);
        confirmText = rootView.findViewById(R.id.setting_dialog_open_txt);
        centerPicker.setDisplayedValues(new String[]{"至"});
        String[] selectHours = createHourLabels();
        startPicker.setDisplayedValues(selectHours);
        // The picker index equals the hour: labels run from 0 to 23 and the default minimum of 0
        // is kept, so value 7 selects the label for hour 7.
        startPicker.setMaxValue(selectHours.length - 1);
        endPicker.setDisplayedValues(selectHours);
        endPicker.setMaxValue(selectHours.length - 1);
        // The stored hours are applied only after the maximum is raised to 23. Before that the
        // range is just 0..0, so any hour would end up as 0.
        startPicker.setValue(startHour);
        endPicker.setValue(endHour);
        bindListeners();
        hideDivider(startPicker);
        hideDivider(centerPicker);
        hideDivider(endPicker);
    }

    @Override
    public void applyWindowLayout(Window window) {
        window.setGravity(Gravity.BOTTOM);
        // With MATCH_PARENT and WRAP_CONTENT the dialog spans the full width and is
        // only as tall as its content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Index i gets the number i followed by a fixed hour suffix, giving 24 entries for hours 0
     * through 23.
     */
    public final String[] createHourLabels() {
        String[] labels = new String[24];
        for (int i = 0; i < 24; i++) {
            labels[i] = i + "点";
        }
        return labels;
    }

    public final void bindListeners() {
        cancelText.setOnClickListener(this::onCancelClick);
        startPicker.setOnValueChangedListener(this::onStartChanged);
        endPicker.setOnValueChangedListener(this::onEndChanged);
        confirmText.setOnClickListener(this::onConfirmClick);
    }

    /**
     * Reads the private mSelectionDivider field of NumberPicker through reflection and replaces it
     * with a transparent drawable. If the field can't be found or set, the exception is printed
     * and the picker keeps its default divider.
     */
    public final void hideDivider(NumberPicker picker) {
        try {
            Field f = NumberPicker.class.getDeclaredField("mSelectionDivider");
            if (f != null) {
                f.setAccessible(true);
                ColorDrawable drawable = new ColorDrawable(Color.TRANSPARENT);
                f.set(picker, drawable);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onStartChanged(NumberPicker picker, int oldVal, int newVal) {
        startHour = newVal;
    }

    private void onEndChanged(NumberPicker picker, int oldVal, int newVal) {
        endHour = newVal;
    }

    /**
     * The enabled flag is set to true before the range is stored, and then the listener gets the
     * same hours with isOpen true. The fields hold whatever the pickers last reported, or the
     * preset values if the user never scrolled.
     */
    private void onConfirmClick(View v) {
        AccountAwareHelper.getInstance().setDisturbEnabled(true);
        AccountAwareHelper.getInstance().setDisturbRange(startHour, endHour);
        if (actionListener != null) {
            actionListener.onTimeSelected(true, startHour, endHour);
        }
        dismiss();
    }

    /**
     * Requires initViews to have run, because it writes straight to startPicker. The field and the
     * picker are updated together, so a confirm without scrolling uses this hour.
     */
    public void setStartHour(int startHour) {
        this.startHour = startHour;
        startPicker.setValue(startHour);
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
        endPicker.setValue(endHour);
    }

    public interface ActionListener {
        void onTimeSelected(boolean isOpen, int start, int end);
    }
}
