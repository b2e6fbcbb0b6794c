/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversation.extension.RongExtension): the
 * bottom area of a conversation holding its input panel.
 */
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;

public class RongExtension extends FrameLayout {
    private InputPanel inputPanel;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the input panel in; send hands its text to sender. */
    public void bind(InputPanel.Sender sender) {
        inputPanel = new InputPanel(getContext(), this, sender);
        removeAllViews();
        addView(inputPanel.getRootView());
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }
}
