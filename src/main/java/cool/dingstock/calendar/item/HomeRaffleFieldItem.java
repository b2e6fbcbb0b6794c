/*
 * Binds one editable form field with a name, an optional tip and an input box. The box's text is
 * saved under the field's key in ConfigSPHelper on each change and shown again on the next bind.
 * bindViews attaches the click, editor-action and text listeners, and keeps the current
 * TextWatcher in the EditText's tag so the next bind can remove it before resetting the text.
 * Clicking the input row or the tip shows the keyboard, and the editor action moves focus
 * downward.
 */
package cool.dingstock.calendar.item;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cool.dingstock.lib_base.entity.bean.home.HomeField;
import cool.dingstock.appbase.widget.recyclerview.item.BaseItem;
import cool.dingstock.appbase.widget.recyclerview.item.BaseViewHolder;
import cool.dingstock.calendar.databinding.HomeItemSmsFieldBinding;
import cool.dingstock.lib_base.stroage.ConfigSPHelper;
import cool.dingstock.lib_base.util.StringUtils;

public class HomeRaffleFieldItem extends BaseItem<HomeField, HomeItemSmsFieldBinding> {
    public HomeRaffleFieldItem(HomeField homeField) {
        super(homeField);
    }

    @Override
    public int getViewType() {
        return 10;
    }

    @Override
    public void prepareViews(BaseViewHolder holder, int position, int range) {

    }

    /**
     * 显示键盘并设置焦点
     */
    private void showKeyboard() {
        // showSoftInput only opens the keyboard for a focused view, so the box is made focusable
        // and given focus first.
        binding.edit.setFocusable(true);
        binding.edit.setFocusableInTouchMode(true);
        binding.edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) binding.edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.edit, 0);
    }

    /**
     * 获取输入框的内容
     *
     * @return 返回输入框的内容
     */
    public String getInputText() {
        String text = binding.edit.getText().toString();
        // Empty input gives an empty string, and whitespace-only input also ends up empty after
        // the trim.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.trim();
    }

    @Override
    public void bindViews(BaseViewHolder holder, int position, int range) {
        HomeField homeField = getData();
        binding.nameTxt.setText(homeField.getName());
        String tip = homeField.getTip();
        if (TextUtils.isEmpty(tip)) {
            binding.tipTxt.setVisibility(View.GONE);
        } else {
            binding.tipTxt.setVisibility(View.VISIBLE);
            binding.tipTxt.setText(tip);
        }
        binding.edit.setOnEditorActionListener(((textView, actionId, event) -> moveFocusToNext(textView, actionId, event)));
        //点击部分获取焦点
        binding.layoutEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                focusEditField(HomeRaffleFieldItem.this);
            }
        });
        binding.tipTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                focusEditField(HomeRaffleFieldItem.this);
            }
        });
        //把缓存取出来显示
        String key = getData().getKey();
        // The tag holds the watcher from the previous bind. Removing it before setText keeps the
        // restored value from being saved under the key that watcher captured.
        Object oldWatcher = binding.edit.getTag();
        if (oldWatcher instanceof TextWatcher) {
            binding.edit.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        // The saved value for this field's key is shown again. An empty saved value clears the
        // text.
        String value = ConfigSPHelper.getInstance().getString(key);
        if (!TextUtils.isEmpty(value)) {
            binding.edit.setText(value);
        } else {
            binding.edit.setText("");
        }
        //设置提示
        String placeholder = homeField.getPlaceholder();
        if (!StringUtils.isEmpty(placeholder)) {
            binding.edit.setHint(placeholder);
        }
        //编辑监听
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change is written at once, deletions included, and nothing is saved when
                // the key is empty.
                if (!TextUtils.isEmpty(key)) {
                    ConfigSPHelper.getInstance().putString(key, s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // The watcher is added only after the text is restored, so restoring does not write the
        // value it just read back to storage.
        binding.edit.addTextChangedListener(watcher);
        binding.edit.setTag(watcher);
        // Moves the cursor to the end of the restored text. For example, restoring "abc" sets the
        // selection to 3.
        if (!TextUtils.isEmpty(binding.edit.getText().toString())) {
            binding.edit.setSelection(binding.edit.getText().toString().length());
        }
    }

    /**
     * Requests focus on the nearest focusable view below. It returns true even when there is none,
     * so the editor action is always consumed.
     */
    private static boolean moveFocusToNext(TextView textView, int actionId, KeyEvent event) {
        View nextFocus = textView.focusSearch(View.FOCUS_DOWN);
        if (nextFocus != null) {
            nextFocus.requestFocus(View.FOCUS_DOWN);
        }
        return true;
    }

    /**
     * Both click listeners use this to show the keyboard on the given item's input box.
     */
    static void focusEditField(HomeRaffleFieldItem homeRaffleFieldItem) {
        homeRaffleFieldItem.showKeyboard();
    }
}
