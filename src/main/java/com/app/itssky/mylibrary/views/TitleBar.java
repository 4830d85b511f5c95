/*
 * A title bar laid out in code. Both constructors run init, which adds a back button fixed to the
 * left and a bold, single-line title centered in the bar. The bar height, the button size and the
 * title's side margins all come from one 48 dp value, so they grow and shrink together.
 */
package com.app.itssky.mylibrary.views;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Title bar built in code: a back button on the left and a centered title.
 */
public class TitleBar extends RelativeLayout {

    /**
     * Public, so code using the bar sets the title text and the back action on these views; the
     * bar itself sets neither.
     */
    public ImageButton leftIBN;
    public TextView titleTV;

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // The bar is at least this tall: 48 dp is 96 px on a screen with density 2.0.
        int barHeight = dp(48);
        setMinimumHeight(barHeight);

        leftIBN = new ImageButton(context);
        leftIBN.setImageResource(android.R.drawable.ic_menu_revert);
        // A fully transparent background removes the button's default frame and leaves only the
        // icon.
        leftIBN.setBackgroundColor(0x00000000);
        // The button is a square as tall as the bar.
        LayoutParams leftParams = new LayoutParams(barHeight, barHeight);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftIBN, leftParams);

        titleTV = new TextView(context);
        titleTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTV.setTypeface(Typeface.DEFAULT_BOLD);
        titleTV.setGravity(Gravity.CENTER);
        titleTV.setSingleLine(true);
        titleTV.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        // Equal side margins keep a long title clear of the back button and still centered.
        titleParams.leftMargin = barHeight;
        titleParams.rightMargin = barHeight;
        addView(titleTV, titleParams);
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast drops the fraction, so 48 dp at density 1.33
        // is 63.84 and becomes 63 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
