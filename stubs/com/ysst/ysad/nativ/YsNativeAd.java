// Stand-in for the Ys ad SDK, which can't be had here: only what the adapters call.
package com.ysst.ysad.nativ;

import android.app.Activity;
import android.view.ViewGroup;

import com.ysst.ysad.YsAd;
import com.ysst.ysad.YsAdView;
import com.ysst.ysad.listener.YsNativeListener;

public class YsNativeAd extends YsAd<YsNativeListener> {
    
    public YsNativeView view;
    
    public YsNativeAd(Activity activity, String appId, String posId, YsNativeListener listener) {
        super(activity, listener);
    }
    
    public void loadAd() {
        YsNativeView loaded = new YsNativeView(activity);
        loaded.setOnClickListener(v -> listener.a(loaded));
        loaded.close.setOnClickListener(v -> {
            YsAdView.remove(loaded);
            listener.c(loaded);
        });
        view = loaded;
        listener.d(loaded);
    }
    
    public void showAd(ViewGroup container, YsNativeView view) {
        container.addView(view);
        listener.b(view);
    }
    
    public void loadAndPresentAd(ViewGroup container) {
        loadAd();
        showAd(container, view);
    }
    
    public void destroy() {
        YsAdView.remove(view);
    }
}
