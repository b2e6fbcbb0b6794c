/*
 * Builds a modal alert dialog from the au_alert_dialog layout, with a title and up to two buttons.
 * The constructor inflates the layout and wires up the title, the buttons and any extra content
 * right away. show() then attaches the inflated root and sizes the window, so the view becomes the
 * window content only after the dialog is shown. Each button click records the time in
 * APPopClickTimeRecoder, closes the dialog, and then calls that button's listener if one is set. A
 * subclass can add content by overriding getContentView.
 */
package com.mpaas.common.ui.api.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mpaas.common.ui.api.R;
import com.mpaas.common.ui.api.util.DensityUtil;

@SuppressLint("ResourceAsColor")
public class APAlertDialog extends Dialog {
    private String sTitle, mPositiveString, mNegativeString;
    private View.OnClickListener mPositiveListener, mNegativeListener;
    private Context mContext;
    private TextView mTitleView;
    private Button mPositiveBtn, mNegativetn;
    private LinearLayout mButtonll;
    private LayoutInflater inflater;
    private RelativeLayout mContainerView;
    private RelativeLayout dialogBg;
    private View rootView;
    /**
     * Passed to setCanceledOnTouchOutside in init, so true lets a touch outside the dialog cancel
     * it.
     */
    private boolean mIsAutoCancel;

    /**
     * Returns null here, so initContentView adds nothing. An override runs during the base
     * constructor, before the subclass's own fields are initialized.
     */
    public View getContentView() {
        return null;
    }

    /**
     * Defaults isAutoCancel to true, so a touch outside cancels the dialog.
     */
    public APAlertDialog(Context context, String title, String positiveString, String negativeString) {
        this(context, title, positiveString, negativeString, true);
    }

    public APAlertDialog(Context context, String title, String positiveString, String negativeString, boolean isAutoCancel) {
        super(context, R.style.AUThemeDialogStyle);
        mContext = context;
        sTitle = title;
        mPositiveString = positiveString;
        mNegativeString = negativeString;
        mIsAutoCancel = isAutoCancel;

        inflater = LayoutInflater.from(context);
        mIsAutoCancel = isAutoCancel;

        // init reads inflater and the string fields, so it must run after they are assigned.
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init() {
        // Inflated without a parent; show() later sets it as the dialog content.
        rootView = inflater.inflate(R.layout.au_alert_dialog, null);

        mPositiveBtn = (Button) rootView.findViewById(R.id.id_positive_btn);
        mNegativetn = (Button) rootView.findViewById(R.id.id_negative_btn);
        mTitleView = (TextView) rootView.findViewById(R.id.id_title_tv);
        mButtonll = (LinearLayout) rootView.findViewById(R.id.id_button_ll);
        dialogBg = (RelativeLayout) rootView.findViewById(R.id.id_dialog_bg);
        mContainerView = (RelativeLayout) rootView.findViewById(R.id.id_container_view);

        mTitleView.setText(sTitle);
        setCanceledOnTouchOutside(mIsAutoCancel);

        initBtn();
        initContentView();
    }

    private void initBtn() {
        mNegativetn.setText(mNegativeString);
        // A null or empty label hides the button with INVISIBLE, so it still keeps its space in
        // the button row.
        if(TextUtils.isEmpty(mNegativeString)) {
            mNegativetn.setVisibility(View.INVISIBLE);
        }
        mNegativetn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                APPopClickTimeRecoder.recordClickTime();
                // The negative button calls cancel, which also fires any cancel listener, before
                // mNegativeListener runs.
                cancel();
                if (mNegativeListener != null) {
                    mNegativeListener.onClick(v);
                }

            }
        });

        mPositiveBtn.setText(mPositiveString);
        if(TextUtils.isEmpty(mPositiveString)) {
            mPositiveBtn.setVisibility(View.INVISIBLE);
        }
        mPositiveBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                APPopClickTimeRecoder.recordClickTime();
                // The positive button uses dismiss rather than cancel, so no cancel listener
                // fires.
                dismiss();
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(v);
                }

            }
        });
    }

    /**
     * @return the mButtonll
     */
    public LinearLayout getButtonll() {
        return mButtonll;
    }

    /**
     * @return the mTitleView
     */
    public TextView getTitleView() {
        return mTitleView;
    }

    /**
     * @return the mNegativetn
     */
    public Button getNegativetn() {
        return mNegativetn;
    }

    /**
     * @return the mPositiveBtn
     */
    public Button getPositiveBtn() {
        return mPositiveBtn;
    }

    /**
     * @return the mContainerView
     */
    public RelativeLayout getContainerView() {
        return mContainerView;
    }

    /**
     * @return the dialogBg
     */
    public RelativeLayout getDialogBg() {
        return dialogBg;
    }

    /**
     * Called once from init; adds the getContentView result to the container only when it is
     * non-null.
     */
    public void initContentView() {
        View contentView = getContentView();
        if (contentView != null) {
            getContainerView().addView(contentView);
        }
    }

    /**
     * @param mNegativeListener
     *            the mNegativeListener to set
     */
    public void setNegativeListener(View.OnClickListener mNegativeListener) {
        this.mNegativeListener = mNegativeListener;
    }

    /**
     * @param mPositiveListener
     *            the mPositiveListener to set
     */
    public void setPositiveListener(View.OnClickListener mPositiveListener) {
        this.mPositiveListener = mPositiveListener;
    }

    @Override
    public void show() {
        // 先调用show,后调用setContentView
        super.show();
        setContentView(rootView);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // Takes the shorter screen side, so the dialog width is the same in portrait and
        // landscape.
        int screenWidth = width > height ? height : width;
        // Leaves a 80 dp margin in total. For example, on a 1080x1920 px screen where dip2px turns
        // 80 dp into 240 px, the window is 840 px wide.
        params.width = screenWidth - DensityUtil.dip2px(mContext, 80);
        getWindow().setBackgroundDrawable(mContext.getResources().getDrawable(R.color.au_alert_dialog_bg));
        // Writes the changed width back; editing params alone does not resize the window.
        getWindow().setAttributes(params);
    }
}
