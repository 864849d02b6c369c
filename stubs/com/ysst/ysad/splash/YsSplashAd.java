// Stand-in for the Ys ad SDK, which can't be had here: a plain blue view that counts down, with
// only what the adapters call.
package com.ysst.ysad.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ysst.ysad.YsAd;
import com.ysst.ysad.YsAdView;
import com.ysst.ysad.listener.YsSplashListener;

public class YsSplashAd extends YsAd<YsSplashListener> {
    
    public View view;
    
    private final Handler handler = new Handler(Looper.getMainLooper());
    
    private final Runnable finish = () -> {
        YsAdView.remove(view);
        listener.b();
    };
    
    public YsSplashAd(Activity activity, String appId, String posId, YsSplashListener listener) {
        super(activity, listener);
    }
    
    public void loadAd(TextView skipText) {
        view = new View(activity);
        view.setBackgroundColor(Color.BLUE);
        view.setOnClickListener(v -> listener.a(false));
        if (skipText != null) {
            skipText.setText("Skip " + seconds());
            skipText.setOnClickListener(v -> {
                destroy();
                listener.e();
            });
        }
        listener.c();
    }
    
    public void showAd(ViewGroup container) {
        if (view == null) {
            listener.a(20204, "no ad loaded");
            return;
        }
        container.addView(view);
        listener.a();
        listener.d();
        handler.postDelayed(finish, seconds() * 1000L);
    }
    
    public void loadAndPresentAd(ViewGroup container, TextView skipText) {
        loadAd(skipText);
        showAd(container);
    }
    
    public void destroy() {
        handler.removeCallbacks(finish);
        YsAdView.remove(view);
    }
    
    private int seconds() {
        Object[] countDown = params.get("COUNT_DOWN");
        return countDown == null ? 5 : Integer.parseInt(String.valueOf(countDown[0]));
    }
}
