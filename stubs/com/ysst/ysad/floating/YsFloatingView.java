// Stand-in for the Ys ad SDK, which can't be had here: a plain orange view with a Close control.
package com.ysst.ysad.floating;

import android.content.Context;
import android.graphics.Color;

import com.ysst.ysad.YsAdView;

public class YsFloatingView extends YsAdView {
    
    public YsFloatingView(Context context) {
        super(context, Color.rgb(255, 140, 0));
    }
}
