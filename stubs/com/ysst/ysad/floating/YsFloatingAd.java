// Stand-in for the Ys ad SDK, which can't be had here: only what the adapters call.
package com.ysst.ysad.floating;

import android.app.Activity;
import android.view.ViewGroup;

import com.ysst.ysad.YsAd;
import com.ysst.ysad.YsAdView;
import com.ysst.ysad.listener.YsFloatingListener;

public class YsFloatingAd extends YsAd<YsFloatingListener> {
    
    public YsFloatingView view;
    
    public YsFloatingAd(Activity activity, String appId, String posId, YsFloatingListener listener) {
        super(activity, listener);
    }
    
    public void loadAndPresentAd(ViewGroup container) {
        YsFloatingView shown = new YsFloatingView(activity);
        shown.setOnClickListener(v -> listener.b(shown));
        shown.close.setOnClickListener(v -> {
            YsAdView.remove(shown);
            listener.b();
        });
        view = shown;
        container.addView(shown);
        listener.a();
        listener.a(shown);
    }
    
    public void destroy() {
        YsAdView.remove(view);
    }
}
