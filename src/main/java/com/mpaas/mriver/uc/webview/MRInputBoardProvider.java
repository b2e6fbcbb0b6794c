/*
 * Provides a custom numeric soft keyboard for a web view and sends its keys back as key events.
 * init needs an Activity context and maps eight input types to one shared listener. switchKeyboard
 * picks the current listener by type, and showKeyboard, hideKeyboard and isKeyboardShown act on
 * it. That listener inflates its keyboard into the activity content view on first show and reuses
 * it until onRelease. release frees the view, clears the type map and drops the activity and web
 * view, so init must run again before reuse.
 */
package com.mpaas.mriver.uc.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.mpaas.mriver.nebula.api.webview.APWebView;
import com.mpaas.mriver.uc.api.R;

import java.util.HashMap;

public class MRInputBoardProvider {

    /**
     * Down time and event time share one uptime stamp. Repeat count, meta state, scan code and
     * flags are zero, the device is the virtual keyboard, and the source comes from the caller.
     */
    private KeyEvent createKeyEvent(int source, int action, int keyCode) {
        long uptimeMillis = SystemClock.uptimeMillis();
        return new KeyEvent(uptimeMillis, uptimeMillis, action, keyCode, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, 0, source);
    }

    private Activity activity;
    /**
     * Optional; when set, the confirm key hides and confirms through it instead of calling
     * hideKeyboard.
     */
    private H5InputOperator inputOperator;
    /**
     * Null until init runs with an Activity, which keeps register and switchKeyboard as no-ops
     * before that.
     */
    private HashMap<String, OnKeyboardEventListener> listenersByType;
    private APWebView webView;
    /**
     * Listener chosen by the last switchKeyboard; null when none was chosen or the type was not
     * registered.
     */
    private OnKeyboardEventListener currentListener = null;

    /**
     * One listener is shared by every registered type, so switching among those types keeps a
     * single keyboard view.
     */
    private OnKeyboardEventListener keyboardListener = new OnKeyboardEventListener() {
        private KeyboardView keyboardView;
        public boolean show(Activity activity, final APWebView webView) {
            // Built only while keyboardView is null, so the key handler keeps the webView from the
            // show call that built it. Later calls with another web view reuse that handler until
            // onRelease.
            if (this.keyboardView == null) {
                final Keyboard keyboard = new Keyboard(activity, R.xml.number_keyboard);
                
                View keyboardLayout = LayoutInflater.from(activity).inflate(R.layout.number_keyboard_layout, null);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = 0;
                layoutParams.gravity = 81;
                keyboardLayout.setBackground(new BitmapDrawable());
                activity.addContentView(keyboardLayout, layoutParams);
                this.keyboardView = keyboardLayout.findViewById(R.id.keyboard_view);
                this.keyboardView.setKeyboard(keyboard);
                this.keyboardView.setEnabled(true);
                // Key previews are off, so pressing a key shows no popup.
                this.keyboardView.setPreviewEnabled(false);
                this.keyboardView.setOnKeyboardActionListener(new KeyboardView.OnKeyboardActionListener() {

                    public void onPress(int primaryCode) {
                    }

                    public void onRelease(int primaryCode) {
                    }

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

                    public void onKey(int primaryCode, int[] keyCodes) {
                        // Keyboard.KEYCODE_CANCEL acts as the confirm key here. When
                        // an operator is set it hides and confirms; otherwise only the keyboard
                        // hides. The key is still sent to the web view afterwards.
                        if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                            if (MRInputBoardProvider.this.inputOperator != null) {
                                MRInputBoardProvider.this.inputOperator.resizeAndHideKeyboard();
                                MRInputBoardProvider.this.inputOperator.onKeyboardConfirm();
                            } else {
                                MRInputBoardProvider.this.hideKeyboard();
                            }
                        }
                        // forward the key as a down/up pair to the web view
                        webView.dispatchKeyEvent(MRInputBoardProvider.this.createKeyEvent(69889, KeyEvent.ACTION_DOWN, primaryCode));
                        webView.dispatchKeyEvent(MRInputBoardProvider.this.createKeyEvent(69889, KeyEvent.ACTION_UP, primaryCode));
                    }
                });
            }
            // Made visible whether it was just built or hidden earlier; always returns true.
            int visibility = this.keyboardView.getVisibility();
            if (visibility == View.GONE || visibility == View.INVISIBLE) {
                this.keyboardView.setVisibility(View.VISIBLE);
            }
            return true;
        }
        public View getKeyboard() {
            return this.keyboardView;
        }
        public boolean isKeyboardShown() {
            return this.keyboardView != null && this.keyboardView.getVisibility() == View.VISIBLE;
        }
        // Returns false only when no keyboard has been built since the last onRelease. Hiding uses
        // GONE, so the view gives up its layout space.
        public boolean onHide() {
            if (this.keyboardView == null) {
                return false;
            }
            if (this.keyboardView.getVisibility() == View.VISIBLE) {
                this.keyboardView.setVisibility(View.GONE);
            }
            return true;
        }
        // Detaches the keyboard view from its parent and forgets it, so the next show inflates and
        // adds a fresh one.
        public boolean onRelease() {
            if (this.keyboardView == null) {
                return false;
            }
            ViewParent parent = this.keyboardView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this.keyboardView);
            }
            this.keyboardView = null;
            return true;
        }
    };

    public View getCurrentKeyboard() {
        if (this.currentListener == null) {
            return null;
        }
        return this.currentListener.getKeyboard();
    }
    public void hideKeyboard() {
        if (this.currentListener == null) {
            return;
        }
        this.currentListener.onHide();
    }
    /**
     * A non-Activity context leaves every field as it was, so a fresh provider stays inert.
     */
    public void init(Context context, APWebView webView) {
        if (!(context instanceof Activity)) {
            return;
        }
        this.activity = (Activity) context;
        this.webView = webView;
        this.listenersByType = new HashMap<>();
        // All eight types, plain and pad variants alike, map to the same listener.
        register("number", this.keyboardListener);
        register("digit", this.keyboardListener);
        register("idcard", this.keyboardListener);
        register("phone", this.keyboardListener);
        register("numberpad", this.keyboardListener);
        register("digitpad", this.keyboardListener);
        register("idcardpad", this.keyboardListener);
        register("phonepad", this.keyboardListener);
    }
    public boolean isKeyboardShown() {
        return this.currentListener != null && this.currentListener.isKeyboardShown();
    }
    /**
     * The shared listener is released even when it is not current; if it was already released, its
     * onRelease just returns false. The map is cleared but kept, so register still works without a
     * new init.
     */
    public void release() {
        hideKeyboard();
        if (this.currentListener != null) {
            this.currentListener.onRelease();
        }
        this.keyboardListener.onRelease();
        this.currentListener = null;
        if (this.listenersByType != null) {
            this.listenersByType.clear();
        }
        this.activity = null;
        this.webView = null;
    }

    /**
     * A later registration replaces the earlier listener for the same type.
     */
    public void register(String type, OnKeyboardEventListener listener) {
        if (this.listenersByType == null) {
            return;
        }
        this.listenersByType.put(type, listener);
    }

    public void setInputOperator(H5InputOperator inputOperator) {
        this.inputOperator = inputOperator;
    }

    public void showKeyboard() {
        if (this.currentListener == null) {
            return;
        }
        // Nothing happens until switchKeyboard has chosen a registered type.
        this.currentListener.show(this.activity, this.webView);
    }

    /**
     * An unknown type looks up null, so the old keyboard is hidden and no listener is current
     * afterwards. Example: switching from number to phone keeps the same shared listener and skips
     * hiding, while switching from number to text hides it.
     */
    public void switchKeyboard(String type) {
        if (this.listenersByType == null) {
            return;
        }
        OnKeyboardEventListener listener = this.listenersByType.get(type);
        if (listener != this.currentListener) {
            hideKeyboard();
        }
        this.currentListener = listener;
    }
}
