/*
 * Runs a custom soft keyboard whose keys type no characters but trigger actions: clearing the
 * focused field, sending Enter, opening the input method picker, or parsing the last copied text
 * against regex rules from RegConfigManager. A clipboard listener is added when input binds and
 * removed on destroy. It keeps the first item of the newest clip in clipText, which the parse step
 * reads. The keyboard view is inflated once and cached, and key presses are ignored until that has
 * happened and keys is filled. Parsing narrows the text with a range pattern, strips configured
 * noise strings, then matches each entry's own pattern.
 */
package cool.dingstock.keyboard.service;

import android.content.ClipboardManager;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import cool.dingstock.lib_base.util.ToastHelper;
import cool.dingstock.appbase.imageload.ImageLoader;
import cool.dingstock.appbase.imageload.SimpleImageView;
import cool.dingstock.keyboard.R;
import cool.dingstock.keyboard.view.DCKeyboardView;
import cool.dingstock.lib_base.config.RegConfigManager;
import cool.dalrora.lib_base.entity.bean.lab.InfoRegsBean;
import cool.dalrora.lib_base.entity.bean.lab.RegConfigData;
import cool.dingstock.lib_base.util.ListUtils;
import cool.dingstock.lib_base.util.Logger;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DCKeyboardService extends InputMethodService {

    /**
     * Built once in onCreateInputView and returned on every later call, so the key listener and
     * logos are set up only once.
     */
    private ViewGroup keyboardContainer;

    private SimpleImageView logoImage;

    private SimpleImageView logoAdsImage;

    /**
     * Text of the first item of the latest clip seen by clipListener. It stays null until
     * something is copied after the listener is registered.
     */
    private String clipText;

    /**
     * Non-null while registered. It also guards against repeated onBindInput calls adding the
     * listener twice.
     */
    private ClipboardManager.OnPrimaryClipChangedListener clipListener;

    /**
     * Filled from the keyboard layout. While it is null or empty, onKeyPressed ignores every key.
     */
    private List<Keyboard.Key> keys;

    @Override
    public void onBindInput() {
        super.onBindInput();
        Logger.info("DCKeyboardService  onBindInput");
        registerClipEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.info("DCKeyboardService  onDestroy");
        unregisterClipEvents();
    }

    @Override
    public View onCreateInputView() {

        if (keyboardContainer == null) {
            keyboardContainer = (ViewGroup) View.inflate(this, R.layout.keyboard_view_keyboard, null);

            logoImage = keyboardContainer.findViewById(R.id.keyboard_logo_iv);
            logoAdsImage = keyboardContainer.findViewById(R.id.keyboard_logo_ads_iv);

            DCKeyboardView keyboardView = keyboardContainer.findViewById(R.id.keyboard_view);
            keyboardView.setPreviewEnabled(false);

            Keyboard keyboard = new Keyboard(this, R.xml.keyboard);
            keys = keyboard.getKeys();
            keyboardView.setKeyboard(keyboard);
            keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {
                @Override
                public void onKey(int primaryCode, int[] keyCodes) {
                    onKeyPressed(primaryCode);
                }

                @Override
                public void onPress(int primaryCode) {
                }

                @Override
                public void onRelease(int primaryCode) {
                }

                @Override
                public void onText(CharSequence text) {
                }

                @Override
                public void swipeLeft() {
                }

                @Override
                public void swipeRight() {
                }

                @Override
                public void swipeDown() {
                }

                @Override
                public void swipeUp() {
                }
            });

            loadLogoImages();
        }

        return keyboardContainer;
    }

    /**
     * Maps raw key codes from the layout to actions. Any code not listed in the switch does
     * nothing.
     */
    private void onKeyPressed(int primaryCode) {
        if (ListUtils.isEmpty(keys)) {
            return;
        }

        Logger.info("primaryCode =" + primaryCode);
        switch (primaryCode) {
            case 106:
                parseClipboardText();
                break;
            // The delete key clears the whole field rather than one character; see clearText.
            case Keyboard.KEYCODE_DELETE:
                clearText();
                break;
            case Keyboard.KEYCODE_DONE:
                sendDoneEvent();
                break;
            case -1:
                openInputMethodPicker();
                break;
        }
    }

    private void sendDoneEvent() {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            Logger.warn("currentInputConnection=null  sendDoneEvent failed  ---");
            return;
        }

        // Both down and up are sent, so the target sees one full Enter press.
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    private void clearText() {
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            Logger.warn("currentInputConnection=null  clearText failed  ---");
            return;
        }

        // Reads the whole field as extracted text, asks for up to that many characters on each
        // side of the cursor, and deletes both spans. For "abc|de" the length is 5, before gives 3
        // and after gives 2, so deleteSurroundingText(3, 2) empties the field. A side that returns
        // null counts as 0, and a field with no extracted text is left as it is.
        ExtractedText extracted = ic.getExtractedText(new ExtractedTextRequest(), 0);
        if (extracted == null || extracted.text == null) {
            return;
        }
        CharSequence extractedText = extracted.text;
        CharSequence beforeCursor = ic.getTextBeforeCursor(extractedText.length(), 0);
        CharSequence afterCursor = ic.getTextAfterCursor(extractedText.length(), 0);
        ic.deleteSurroundingText(beforeCursor == null ? 0 : beforeCursor.length(),
                afterCursor == null ? 0 : afterCursor.length());
    }

    private void openInputMethodPicker() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.showInputMethodPicker();
    }

    private void loadLogoImages() {
        // The round launcher icon goes into the plain logo; the second image is center-cropped
        // with corner radius 8.
        ImageLoader.load(R.mipmap.ic_launcher_round).into(logoImage);
        ImageLoader.load(R.drawable.boot_icon).centerCrop().radius(8.0F).into(logoAdsImage);
        logoAdsImage.setOnClickListener(v -> {

        });
    }

    /**
     * Needs a config that reports itself valid and a non-empty clipText; without either it shows a
     * long toast and stops before any matching.
     */
    private void parseClipboardText() {

        RegConfigManager.getInstance().fetch();
        RegConfigData config = RegConfigManager.getInstance().getConfig();

        if (config == null || !config.isValid()) {
            ToastHelper.instance.show(this, "请重新在示例APP内配置~", Toast.LENGTH_LONG);
            return;
        }

        if (TextUtils.isEmpty(clipText)) {
            ToastHelper.instance.show(this, "请重新复制~", Toast.LENGTH_LONG);
            return;
        }

        //step1  匹配范围。
        Pattern rangePattern = Pattern.compile(config.getRangeReg());
        Matcher rangeMatcher = rangePattern.matcher(clipText);

        String text = null;
        // The loop keeps only the last match. If the range pattern matches "A1" and later "B2",
        // text ends up as "B2".
        while (rangeMatcher.find()) {
            text = rangeMatcher.group();
            Logger.info("step1 text==" + text);
        }

        if (TextUtils.isEmpty(text)) {
            Logger.warn("step1 Matches failed -");
            return;
        }

        //step2  排除干扰变量
        List<String> replaceArray = config.getReplaceArray();
        if (ListUtils.isNotEmpty(replaceArray)) {
            // Each noise string is removed everywhere it occurs, in list order, so a later entry
            // works on text already stripped of the earlier ones.
            for (String noise : replaceArray) {
                text = text.replace(noise, "");
            }
        }
        Logger.info("step2 text==" + text);

        //step3 进行变量查找。
        List<InfoRegsBean> infoRegs = config.getInfoRegs();
        // Entries with a null bean, an empty reg or an empty key are skipped. Each pattern
        // contributes only its first match in the cleaned text.
        for (InfoRegsBean infoRegsBean : infoRegs) {

            if (infoRegsBean == null) {
                continue;
            }

            Pattern infoPattern = null;
            Matcher infoMatcher = null;
            String value = null;

            String reg = infoRegsBean.getReg();
            String key = infoRegsBean.getKey();

            if (TextUtils.isEmpty(reg) || TextUtils.isEmpty(key)) {
                continue;
            }

            infoPattern = Pattern.compile(reg);
            infoMatcher = infoPattern.matcher(text);
            if (!infoMatcher.find()) {
                continue;
            }

            value = infoMatcher.group();
            Logger.info("step3 key=" + key + ",value=" + value);

            switch (key) {
                case "PHONE":

                    break;
                case "IDCARD":

                    break;
                case "SIZE":

                    break;
            }
        }
    }

    private void registerClipEvents() {

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            Logger.error("registerClipEvents  failed  ---");
            return;
        }

        if (clipListener != null) {
            return;
        }

        // Checks for no clip, an empty clip and a first item without text. Only after these checks
        // is clipText replaced, so a failed read keeps the previous value.
        clipListener = () -> {

            if (clipboard.getPrimaryClip() == null) {
                return;
            }

            if (clipboard.hasPrimaryClip() && clipboard.getPrimaryClip().getItemCount() > 0) {
                CharSequence text = clipboard.getPrimaryClip().getItemAt(0).getText();
                if (text == null) {
                    return;
                }

                Logger.info("clip text=" + text);
                clipText = text.toString();
            }
        };

        clipboard.addPrimaryClipChangedListener(clipListener);
    }

    private void unregisterClipEvents() {

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Nothing is removed if no listener was registered. Nulling the field afterwards lets a
        // later registerClipEvents add a fresh listener.
        if (clipboard == null || clipListener == null) {
            return;
        }

        clipboard.removePrimaryClipChangedListener(clipListener);
        clipListener = null;
    }

}
