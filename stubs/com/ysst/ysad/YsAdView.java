// Stand-in for the Ys ad SDK, which can't be had here: a plain view of one colour with a Close
// control.
package com.ysst.ysad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YsAdView extends FrameLayout {
    
    public TextView close;
    
    public YsAdView(Context context, int color) {
        super(context);
        setBackgroundColor(color);
        close = new TextView(context);
        close.setText("Close");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.BLACK);
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END));
    }
    
    public static void remove(View view) {
        if (view != null && view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
    }
}
