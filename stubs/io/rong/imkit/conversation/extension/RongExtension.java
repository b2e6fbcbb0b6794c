/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversation.extension.RongExtension): the
 * bottom area of a conversation holding its input panel and, under it, the "more" board the
 * panel's add button opens and closes: one entry per plugin RongExtensionManager's extension
 * config gives for the conversation (a picture of the entry is a plain placeholder).
 */
package io.rong.imkit.conversation.extension;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RongExtension extends FrameLayout {
    private InputPanel inputPanel;

    public RongExtension(Context context) {
        this(context, null);
    }

    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Puts the input panel and the conversation's "more" board in; send hands its text to sender. */
    public void bind(Conversation.ConversationType type, String targetId, InputPanel.Sender sender) {
        inputPanel = new InputPanel(getContext(), this, sender);
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(inputPanel.getRootView());
        LinearLayout moreBoard = new LinearLayout(getContext());
        float dp = getResources().getDisplayMetrics().density;
        int pad = (int) (12 * dp);
        moreBoard.setPadding(pad, pad, pad, pad);
        moreBoard.setBackgroundColor(Color.parseColor("#F5F5F5"));
        moreBoard.setVisibility(GONE);
        column.addView(moreBoard);
        inputPanel.getRootView().findViewById(getResources().getIdentifier("input_panel_add_btn", "id",
                getContext().getPackageName())).setOnClickListener(v -> {
            if (moreBoard.getVisibility() == VISIBLE) {
                moreBoard.setVisibility(GONE);
                return;
            }
            moreBoard.removeAllViews();
            for (IPluginModule plugin : RongExtensionManager.getInstance().getExtensionConfig()
                    .getPluginModules(type, targetId)) {
                GradientDrawable picture = new GradientDrawable();
                picture.setColor(Color.WHITE);
                picture.setCornerRadius(8 * dp);
                picture.setBounds(0, 0, (int) (56 * dp), (int) (56 * dp));
                TextView entry = new TextView(getContext());
                entry.setText(plugin.obtainTitle(getContext()));
                entry.setGravity(Gravity.CENTER);
                entry.setCompoundDrawables(null, picture, null, null);
                entry.setCompoundDrawablePadding((int) (6 * dp));
                moreBoard.addView(entry, new LinearLayout.LayoutParams((int) (72 * dp), LayoutParams.WRAP_CONTENT));
            }
            moreBoard.setVisibility(VISIBLE);
        });
        removeAllViews();
        addView(column);
    }

    public InputPanel getInputPanel() {
        return inputPanel;
    }
}
