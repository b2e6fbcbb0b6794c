/*
 * Compact size picker. It shows the chosen size and, when tapped, opens an option dialog over the
 * list given to setDataList. Choosing an option reports its index to the listener and updates the
 * label. With no sizes the view hides itself.
 */
package cool.dingstock.price;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cool.dingstock.appbase.mvp.DCActivity;
import cool.dingstock.appbase.widget.dialog.OptionPickerDialog;
import cool.dingstock.lib_base.util.ListUtils;

import java.util.List;

public class SizeSwitchView extends RelativeLayout {

    private View rootView;
    private TextView sizeText;

    public interface SizeSelectListener{
        void onSizeSelected(int pos);
    }

    private SizeSelectListener listener;

    private List<String> sizes;

    public void setMListener(SizeSelectListener listener) {
        this.listener = listener;
    }

    public SizeSwitchView(Context context) {
        this(context, null);
    }

    public SizeSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SizeSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        rootView = View.inflate(getContext(), R.layout.price_view_size_switch, this);
        sizeText = (TextView)rootView.findViewById(R.id.price_view_size_switch_txt);

        rootView.setOnClickListener(v -> {
            showSizeDialog();
        });
    }

    /**
     * Null or empty input hides the view and leaves any earlier list stored. Otherwise the first
     * size is shown as the default, and the list reference is kept for the dialog.
     */
    public void setDataList(List<String> sizeList){
        if(ListUtils.isEmpty(sizeList)){
            setVisibility(View.GONE);
        }else{
            setVisibility(View.VISIBLE);
            sizeText.setText(sizeList.get(0));
            sizes = sizeList;
        }
    }

    /**
     * Does nothing unless the context is a DCActivity and a non-empty list has been set.
     */
    private void showSizeDialog(){



        if(!(getContext() instanceof DCActivity)){
            return;
        }

        if(ListUtils.isEmpty(sizes)){
            return;
        }

        DCActivity activity = (DCActivity) getContext();
        OptionPickerDialog.show(activity,
                activity.getString(R.string.size_switch_dialog_title),
                sizes,
                (value, index) -> {
                    // The listener is optional. The index is a position in sizes, so the label is
                    // read from the same list the dialog was built from.
                    if(listener != null){
                        listener.onSizeSelected(index);
                    }
                    sizeText.setText(sizes.get(index));
                }, true);
    }
}
