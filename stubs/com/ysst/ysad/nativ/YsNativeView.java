// Stand-in for the Ys ad SDK, which can't be had here: a plain green view with a Close control.
package com.ysst.ysad.nativ;

import android.content.Context;
import android.graphics.Color;

import com.ysst.ysad.YsAdView;

public class YsNativeView extends YsAdView {
    
    public YsNativeView(Context context) {
        super(context, Color.GREEN);
    }
}
