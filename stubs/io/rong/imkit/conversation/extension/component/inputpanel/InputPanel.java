/*
 * Stand-in for the RongCloud IM kit (io.rong.imkit.conversation.extension.component.inputpanel.
 * InputPanel): the input row of a conversation (the layout rc_ext_input_panel: text field, emoji,
 * add and send buttons, fast-reply row). Send hands the typed text to the sender and clears the field.
 */
package io.rong.imkit.conversation.extension.component.inputpanel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class InputPanel {

    public interface Sender {
        void send(String text);
    }

    private final ViewGroup rootView;

    public InputPanel(Context context, ViewGroup parent, Sender sender) {
        String pkg = context.getPackageName();
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(
                context.getResources().getIdentifier("rc_ext_input_panel", "layout", pkg), parent, false);
        EditText edit = rootView.findViewById(context.getResources().getIdentifier("edit_btn", "id", pkg));
        View send = rootView.findViewById(context.getResources().getIdentifier("input_panel_send_btn", "id", pkg));
        send.setOnClickListener(v -> {
            String text = edit.getText().toString();
            if (text.trim().isEmpty()) return;
            edit.setText(null);
            sender.send(text);
        });
    }

    public ViewGroup getRootView() {
        return rootView;
    }
}
