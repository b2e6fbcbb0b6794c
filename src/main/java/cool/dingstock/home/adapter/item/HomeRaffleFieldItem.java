/*
 * Shows one input field of a raffle SMS form: its label, an optional tip, and an edit box whose
 * text is remembered per field key in DcConfigStore. Each bind removes the watcher left by the
 * previous bind, fills the box from the placeholder and then from any stored value, and attaches a
 * new watcher that saves every change. getInputText reads the box afterwards for the caller,
 * trimmed.
 */
package cool.dingstock.home.adapter.item;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import cool.dingstock.appbase.widget.recyclerview.item.ItemViewHolder;
import cool.dingstock.appbase.widget.recyclerview.item.RecyclerItem;
import cool.dingstock.home.R;
import cool.dingstock.home.R2;
import cool.dingstock.lib_base.entity.bean.home.HomeField;
import app.storage.DcConfigStore;

public class HomeRaffleFieldItem extends RecyclerItem<HomeField> {

    @BindView(R2.id.home_item_sms_field_name_txt)
    TextView nameTxt;

    @BindView(R2.id.home_item_sms_field_tip_txt)
    TextView tipTxt;

    @BindView(R2.id.home_item_sms_field_edit)
    EditText editText;

    public HomeRaffleFieldItem(HomeField data) {
        super(data);
    }

    @Override
    public int getLayoutId(int type) {
        return R.layout.home_item_sms_field;
    }

    @Override
    public void prepareViewHolder(ItemViewHolder viewHolder, int actionType, int layoutType) {

    }

    @Override
    public void bindViewHolder(ItemViewHolder viewHolder, int actionType, int layoutType) {
        HomeField data = getData();
        nameTxt.setText(data.getName());

        String tip = data.getTip();
        // An empty tip hides the tip view, so a recycled row does not keep showing another field's
        // tip.
        if(TextUtils.isEmpty(tip)){
            tipTxt.setVisibility(View.GONE);
        }else {
            tipTxt.setVisibility(View.VISIBLE);
            tipTxt.setText(tip);
        }

        // The previous watcher is kept as a view tag under the edit box's id; removing it first
        // stops a recycled row from writing this field's text under another field's key.
        Object oldWatcher = editText.getTag(R.id.home_item_sms_field_edit);
        if(oldWatcher instanceof TextWatcher){
            editText.removeTextChangedListener((TextWatcher) oldWatcher);
        }

        String placeholder = data.getPlaceholder();
        // No watcher is attached at this point, so filling the box here and from storage does not
        // write back to the store.
        editText.setText(placeholder);

        editText.setOnEditorActionListener((v, actionId, event) -> {
            //光标移到下输框
            View focus = v.focusSearch(View.FOCUS_DOWN);
            if(focus != null){
                focus.requestFocus(View.FOCUS_DOWN);
            }
            // Returning true consumes the action, so the keyboard's default handling is skipped
            // even when no next view is found.
            return true;
        });

        //记住刚才输入的内容
        final String key = getData().getKey();
        String text = DcConfigStore.getInstance().getString(key);
        // A stored non-empty value wins over the placeholder; an empty or missing one leaves the
        // placeholder text.
        if(!TextUtils.isEmpty(text)){
            editText.setText(text);
        }

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fields without a key are never saved; for other fields, each change overwrites
                // the stored value for that key.
                if(!TextUtils.isEmpty(key)){
                    DcConfigStore.getInstance().putString(key,s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        // Stored under the same tag key that the next bind reads, so exactly this watcher is
        // removed then.
        editText.setTag(R.id.home_item_sms_field_edit, watcher);

        // Moves the cursor to the end of any prefilled text, for example index 5 for a stored
        // "abcde".
        if(!TextUtils.isEmpty(editText.getText().toString())){
            editText.setSelection(editText.getText().toString().length());
        }
    }

    public String getInputText() {
        String input = editText.getText().toString();
        // Empty input gives an empty string; otherwise surrounding whitespace is trimmed, so "  x
        // " yields "x".
        if(TextUtils.isEmpty(input)){
            input = "";
        }else{
            input = input.trim();
        }
        return input;
    }

    @Override
    public int getItemViewType() {
        return 10;
    }
}
