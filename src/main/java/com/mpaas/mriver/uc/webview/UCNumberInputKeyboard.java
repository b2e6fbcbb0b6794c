/*
 * Decides, on each soft-keyboard request from the UC web view, whether the page gets the system
 * input method or an in-app keyboard from MRInputBoardProvider. It reports the keyboard's screen
 * rectangle back as JSON. displaySoftKeyboard routes to displayKeyboard, which chooses using the
 * numeric input class, a remote config switch and the type string stored by setKeyboardType.
 * showCustomKeyboard and hideCustomKeyboard then drive the provider and answer through the
 * callback kept from the latest request. The provider is created on first use and is given the
 * inputOperator, which forwards confirm and resize actions from the keyboard.
 */
package com.mpaas.mriver.uc.webview;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.engine.api.EngineUtils;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.DimensionUtil;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.uc.webview.export.extension.UCExtension;

import org.json.JSONObject;

public class UCNumberInputKeyboard implements UCExtension.OnSoftKeyboardListener {
    /**
     * Time of the last request that actually showed the custom keyboard, in milliseconds. It
     * starts at 0, so the first request is never treated as a repeat.
     */
    private long lastDisplayTime;
    private UCWebView webView;
    /**
     * Keyboard type string from setKeyboardType. hideCustomKeyboard sets it back to null, so a
     * custom type applies only until the keyboard is next hidden.
     */
    private String inputType;
    private MRInputBoardProvider inputBoardProvider;
    private App app;
    /**
     * Callback from the most recent displaySoftKeyboard call. Both show and hide results go
     * through it, so each new request changes where later keyboard events are reported.
     */
    private ValueCallback<String> resultCallback;

    public UCNumberInputKeyboard(UCWebView webView) {
        this.webView = webView;
    }

    /**
     * Returns false to let the web view show its own input method, and true when the request is
     * handled here; on the custom path the result is whatever showCustomKeyboard returns. Example:
     * with the config off, inputType 1 (text class) makes showSystemSoftInput true and returns
     * false, while inputType 2 takes the custom path even with the config off and calls
     * switchKeyboard(null).
     */
    private boolean displayKeyboard(int inputType, ValueCallback<String> callback) {
        RVLogger.d("UCNumberInputKeyboard", "displayKeyboard: " + inputType);
        long now = System.currentTimeMillis();
        // Ignore repeated display requests arriving within 200 ms
        boolean fastDisplay = lastDisplayTime != -1 && now - lastDisplayTime < 200;
        resultCallback = callback;
        boolean isNumberType = isNumberInputType(inputType);
        // A custom type applies only when the custom_keyboard config reads YES and setKeyboardType
        // has stored a non-empty type.
        boolean useCustom = isCustomKeyboardEnabled() && !TextUtils.isEmpty(this.inputType);
        boolean showSystemSoftInput = !isNumberType && !useCustom;
        if (showSystemSoftInput) {
            RVLogger.d("UCNumberInputKeyboard", "show system keyboard");
            // A visible custom keyboard is hidden before handing over to the system input method.
            // This also clears the stored type and reports an all-zero rectangle to the new
            // callback.
            if (getInputBoardProvider() != null && getInputBoardProvider().isKeyboardShown()) {
                hideCustomKeyboard();
            }
            return false;
        } else if (fastDisplay) {
            RVLogger.debug("UCNumberInputKeyboard", "fast display keyboard return true");
            return true;
        } else {
            lastDisplayTime = now;
            // The system input method is closed before the custom keyboard is shown, so the two
            // are not up at once.
            hideSoftInput(webView.getView());
            if (useCustom) {
                RVLogger.d("UCNumberInputKeyboard", "setKeyboardType: " + this.inputType);
                getInputBoardProvider().switchKeyboard(this.inputType);
            } else {
                getInputBoardProvider().switchKeyboard(null);
            }
            return showCustomKeyboard();
        }
    }

    // Number class, read from bit 0x2 of the class field
    private boolean isNumberInputType(int inputType) {
        // Phone class 3 also has this bit set, so 3 & 2 = 2 counts as numeric; text class 1 and
        // datetime class 4 do not.
        return (inputType & 0x0002) != 0;
    }

    /**
     * Creates and initialises the provider on the first call and keeps it afterwards.
     * inputOperator is already set at this point, because field initialisers run before the
     * constructor body.
     */
    private MRInputBoardProvider getInputBoardProvider() {
        if (inputBoardProvider == null) {
            inputBoardProvider = new MRInputBoardProvider();
            inputBoardProvider.init(webView.getView().getContext(), webView);
            this.inputBoardProvider.setInputOperator(inputOperator);
        }
        return inputBoardProvider;
    }

    /**
     * Receives actions from the custom keyboard. The confirm key is sent to the active page's
     * render as a keyboardConfirm event, and a resize request hides the keyboard after a relayout.
     */
    private H5InputOperator inputOperator = new H5InputOperator() {
        @Override
        public void onKeyboardConfirm() {
            // Nothing is sent before setKeyboardType has supplied an app, after release, or when
            // there is no active page or render.
            if (app == null || app.getActivePage() == null || app.getActivePage().getRender() == null) {
                return;
            }
            EngineUtils.sendToRender(app.getActivePage().getRender(), "keyboardConfirm", null, null);
        }

        @Override
        public void resizeAndHideKeyboard() {
            // The relayout and the hide both run 200 ms later on the view's message queue, not at
            // once.
            webView.getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    webView.getView().requestLayout();
                    hideCustomKeyboard();
                }
            }, 200);
        }
    };

    /**
     * Stores the page's requested keyboard type and the app used for confirm events. Digit, idcard
     * and number, in any case, switch to and show the custom keyboard at once without checking the
     * custom_keyboard config. Text hides it. Any other value is only stored for the next
     * displayKeyboard call, and null is stored as an empty string.
     */
    public void setKeyboardType(String inputType, App app) {
        this.app = app;
        if (inputType == null) {
            inputType = "";
        }
        this.inputType = inputType;
        if ("digit".equalsIgnoreCase(inputType)
                || "idcard".equalsIgnoreCase(inputType)
                || "number".equalsIgnoreCase(inputType)) {
            RVLogger.d("UCNumberInputKeyboard", "setKeyboardType reset keyboard for custom type");
            hideSoftInput(webView.getView());
            getInputBoardProvider().switchKeyboard(inputType);
            showCustomKeyboard();
        }
        if ("text".equalsIgnoreCase(inputType)) {
            hideCustomKeyboard();
        }
    }

    /**
     * Uses the keyboard view's height. It falls back to 220 dp converted to pixels when there is
     * no view, or when the view reports 0 because it is not laid out.
     */
    private int getKeyboardHeight() {
        if (getInputBoardProvider() != null && getInputBoardProvider().getCurrentKeyboard() != null) {
            if (getInputBoardProvider().getCurrentKeyboard().getHeight() == 0) {
                return DimensionUtil.dip2px(webView.getView().getContext(), 220);
            }
            return getInputBoardProvider().getCurrentKeyboard().getHeight();
        }
        return DimensionUtil.dip2px(webView.getView().getContext(), 220);
    }

    /**
     * Returns the keyboard's visible area in window coordinates. Example: a local visible rect of
     * (0, 0, 1080, 660) at window position (0, 1500) becomes (0, 1500, 1080, 2160).
     */
    private Rect getKeyboardScreenRect() {
        int[] position = new int[2];
        Rect rect = new Rect();
        Rect frame = new Rect();
        if (getInputBoardProvider() != null && getInputBoardProvider().getCurrentKeyboard() != null) {
            getInputBoardProvider().getCurrentKeyboard().getLocationInWindow(position);
            getInputBoardProvider().getCurrentKeyboard().getLocalVisibleRect(rect);
            getInputBoardProvider().getCurrentKeyboard().getWindowVisibleDisplayFrame(frame);
        }
        // The rect also stays empty when there is no keyboard view at all, because nothing fills
        // it.
        if (rect.isEmpty()) {
            // Fallback size when the keyboard view is not laid out yet
            rect.right = 1080;
            rect.bottom = getKeyboardHeight();
        } else {
            rect.offsetTo(position[0], position[1]);
        }
        return rect;
    }

    /**
     * Clears the stored custom type, hides the provider's keyboard if it is showing, and returns
     * whether it was showing. On a hide, the callback receives all-zero coordinates with
     * CustomKeyBoard 0, since the rectangle is a fresh Rect.
     */
    private boolean hideCustomKeyboard() {
        inputType = null;
        RVLogger.d("UCNumberInputKeyboard", "hideCustomKeyboard");
        if (!getInputBoardProvider().isKeyboardShown()) {
            RVLogger.e("UCNumberInputKeyboard", "!getInputBoardProvider().isKeyboardShown()");
            return false;
        }
        try {
            RVLogger.e("UCNumberInputKeyboard", "getInputBoardProvider().hideKeyboard()");
            // A failure while hiding is logged, and the hide is still reported to the callback.
            getInputBoardProvider().hideKeyboard();
        } catch (Exception e) {
            RVLogger.e("UCNumberInputKeyboard", e);
        }
        if (resultCallback != null) {
            try {
                JSONObject result = new JSONObject();
                Rect rect = new Rect();
                result.put("keyboard-screen-rect-left", rect.left);
                result.put("keyboard-screen-rect-top", rect.top);
                result.put("keyboard-screen-rect-right", rect.right);
                result.put("keyboard-screen-rect-bottom", rect.bottom);
                result.put("CustomKeyBoard", 0);
                RVLogger.d("UCNumberInputKeyboard", "rect ltrb = "
                        + rect.left + " " + rect.top + " " + rect.right + " " + rect.bottom
                        + ", CustomKeyBoard: 0");
                resultCallback.onReceiveValue(result.toString());
            } catch (Exception e) {
                RVLogger.e("UCNumberInputKeyboard", "hideCustomKeyboard", e);
            }
        }
        return true;
    }

    /**
     * Shows the provider's keyboard and returns true only when a keyboard view exists afterwards.
     * With no view, or on any exception, it toggles the system input method instead and returns
     * false.
     */
    private boolean showCustomKeyboard() {
        RVLogger.d("UCNumberInputKeyboard", "showCustomKeyboard");
        try {
            getInputBoardProvider().showKeyboard();
            if (getInputBoardProvider().getCurrentKeyboard() == null) {
                toggleSoftInput();
                notifyShowCustomKeyboard(false);
                return false;
            } else {
                notifyShowCustomKeyboard(true);
                return true;
            }
        } catch (Exception e) {
            RVLogger.e("UCNumberInputKeyboard", e);
            toggleSoftInput();
            notifyShowCustomKeyboard(false);
            return false;
        }
    }

    /**
     * Builds the JSON on a later turn of the keyboard view's message queue, after the show call
     * has returned. When no keyboard view exists, the callback receives nothing at all.
     */
    private void notifyShowCustomKeyboard(final boolean result) {
        RVLogger.d("UCNumberInputKeyboard", "showCustomKeyboardCallback: " + result);
        if (getInputBoardProvider() == null
                || getInputBoardProvider().getCurrentKeyboard() == null) {
            return;
        }
        getInputBoardProvider().getCurrentKeyboard().post(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    Rect rect = getKeyboardScreenRect();
                    jsonObject.put("keyboard-screen-rect-left", rect.left);
                    jsonObject.put("keyboard-screen-rect-top", rect.top);
                    jsonObject.put("keyboard-screen-rect-right", rect.right);
                    jsonObject.put("keyboard-screen-rect-bottom", rect.bottom);
                    jsonObject.put("CustomKeyBoard", result ? 1 : 0);
                    if (resultCallback != null) {
                        resultCallback.onReceiveValue(jsonObject.toString());
                    }
                    RVLogger.d("UCNumberInputKeyboard", "rect ltrb = "
                            + rect.left + " " + rect.top + " " + rect.right + " " + rect.bottom
                            + ", CustomKeyBoard: " + result);
                } catch (Exception e) {
                    RVLogger.e("UCNumberInputKeyboard", "onReceiveValue exception", e);
                }
            }
        });
    }

    private void toggleSoftInput() {
        if (webView == null) {
            return;
        }
        RVLogger.d("UCNumberInputKeyboard", "toggleSoftInput");
        InputMethodManager inputMethodManager = (InputMethodManager) webView.getView().getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggle only when the IME is not already active for the view; toggling an active one
        // would close it.
        if (inputMethodManager != null && !inputMethodManager.isActive(webView.getView())) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reads the custom_keyboard config on every call and accepts only the exact, case-sensitive
     * value YES. A missing key reads as empty, which turns the feature off.
     */
    private static boolean isCustomKeyboardEnabled() {
        String value = RVProxy.get(RVConfigService.class).getConfig("custom_keyboard", "");
        return TextUtils.equals(value, "YES");
    }

    /**
     * Drops the app so that confirm events stop being sent, and releases the provider if one was
     * created.
     */
    public void release() {
        this.app = null;
        if (inputBoardProvider != null) {
            inputBoardProvider.release();
        }
    }

    @Override
    public boolean displaySoftKeyboard(String keyboardType, int inputType, ValueCallback<String> callback) {
        RVLogger.d("UCNumberInputKeyboard", "inputType: " + inputType);
        return displayKeyboard(inputType, callback);
    }

    @Override
    public boolean hideSoftKeyboard() {
        hideCustomKeyboard();
        return false;
    }

    private void hideSoftInput(View v) {
        if (v == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager)
                v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS, the same flag toggleSoftInput passes.
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 2);
        }
    }

    /**
     * Hides both keyboards and returns true only if the custom keyboard was showing. The system
     * input method is closed either way.
     */
    public boolean hideAllKeyboards() {
        boolean hasKeyboard = hideCustomKeyboard();
        hideSoftInput(webView.getView());
        return hasKeyboard;
    }

    @Override
    public boolean onFinishComposingText() {
        return false;
    }
}
