/*
 * Builds a vertical text layout in code and fills it from the intent extras latitude, longitude,
 * name, address and hidden. The name also becomes the window title.
 */
package com.mpaas.mriver.jsapi.map;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Shows the place openLocation was given: its name, address and coordinates. No map SDK is in
 * the app, so the place is shown as text. hidden "1" hides the address panel and leaves the name.
 */
public class H5MapActivity extends Activity {

    private TextView nameView;
    private TextView addressView;
    private TextView coordinateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        // 16 dp converted to pixels; at density 2.0 each side gets 32 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        nameView = new TextView(this);
        nameView.setTextSize(18);
        addressView = new TextView(this);
        coordinateView = new TextView(this);
        root.addView(nameView);
        root.addView(addressView);
        root.addView(coordinateView);
        setContentView(root);

        // Missing coordinates read as 0, so a place without them shows "0.000000, 0.000000".
        double latitude = getIntent().getDoubleExtra("latitude", 0);
        double longitude = getIntent().getDoubleExtra("longitude", 0);
        String name = getIntent().getStringExtra("name");
        String address = getIntent().getStringExtra("address");
        String hidden = getIntent().getStringExtra("hidden");

        setTitle(name);
        nameView.setText(name);
        addressView.setText(address);
        // Locale.US keeps a decimal point in every locale; six decimals turn 30.2741, 120.1551
        // into "30.274100, 120.155100".
        coordinateView.setText(String.format(Locale.US, "%.6f, %.6f", latitude, longitude));
        // Only the exact string "1" hides the panel; null, "0" or any other value leaves the
        // address and coordinates visible.
        boolean hideAddress = TextUtils.equals("1", hidden);
        addressView.setVisibility(hideAddress ? View.GONE : View.VISIBLE);
        coordinateView.setVisibility(hideAddress ? View.GONE : View.VISIBLE);
    }
}
