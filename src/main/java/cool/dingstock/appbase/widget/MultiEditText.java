/*
 * Inflates common_layout_multiedittext into this vertical LinearLayout. ButterKnife.bind runs only
 * after that inflate, with this view as both target and source. A click on clearIcon empties the
 * field, and textChanged shows that icon only while the given text has characters.
 */
package cool.dingstock.appbase.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.ButterKnife;

import cool.dingstock.appbase.R;

/**
 * A titled text field with a clear button that shows while the field has text and empties it.
 */
public class MultiEditText extends LinearLayout {
    TextView titleTxt;
    TextInputEditText editText;
    TextInputLayout inputLayout;
    IconTextView clearIcon;
    IconTextView eyeIcon;
    View bottomLine;

    public MultiEditText(Context context) {
        this(context, null);
    }

    public MultiEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        inflate(context, R.layout.common_layout_multiedittext, this);
        ButterKnife.bind(this, this);
        // Sets the empty string rather than null.
        clearIcon.setOnClickListener(v -> editText.setText(""));
    }

    void textChanged(Editable text) {
        // TextUtils.isEmpty treats null and "" alike, so both hide the clear icon.
        clearIcon.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }
}
