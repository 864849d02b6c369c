/*
 * Adapts the underlying floating ad to the BaseAd contract. The constructor stores the activity,
 * IDs and callback, then builds the ad at once. That ad's listener forwards each event to the
 * callback and translates failure codes into this SDK's codes. show validates its inputs and
 * checks that the ad class can be loaded, then asks the ad to load and present into a container.
 * setParam passes a fixed set of keys through, and destroy releases the ad.
 */
package ad.floating;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.adsdk.core.util.Logger;
import com.adsdk.core.adapter.BaseAd;
import ad.callback.FloatingCallback;

import com.ysst.ysad.floating.YsFloatingAd;
import com.ysst.ysad.floating.YsFloatingView;
import com.ysst.ysad.listener.YsFloatingListener;

public class FloatingAd extends BaseAd {
    
    public String posId;
    
    public String appId;
    
    public Activity activity;
    
    public FloatingCallback listener;
    
    public YsFloatingAd floatingAd;
    
    public FloatingAd(Activity activity, String appId, String posId, FloatingCallback listener) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
        // The ad is created here, so setParam and destroy have an instance to act on before show
        // is ever called.
        createAd();
    }
    
    private void createAd() {
        // Each listener method only forwards, so the listener field is read when the event fires
        // and must be non-null by then.
        floatingAd = new YsFloatingAd(activity, appId, posId, new YsFloatingListener() {
            @Override
            public void a() {
                listener.onShown();
            }
            
            @Override
            public void b() {
                listener.onClosed();
            }
            
            @Override
            public void a(YsFloatingView view) {
                listener.onViewShown(view);
            }
            
            @Override
            public void b(YsFloatingView view) {
                listener.onViewClicked(view);
            }
            
            @Override
            public void a(int code, String message) {
                // Map the Ys SDK error codes to this SDK's error codes
                switch (code) {
                    case 20204:
                        listener.onFailed(70204, message);
                        break;
                    // Three source codes collapse to one here. For example, 20205 falls through to
                    // 71002, while any code not listed, such as 0, reaches the default and becomes
                    // 71001.
                    case 20201:
                    case 20205:
                    case 20206:
                        listener.onFailed(71002, message);
                        break;
                    case 20202:
                        listener.onFailed(71003, message);
                        break;
                    default:
                        listener.onFailed(71001, message);
                        break;
                }
            }
        });
    }
    
    @Override
    public void destroy() {
        if (floatingAd != null) floatingAd.destroy();
    }
    
    public synchronized void show(ViewGroup container) {
        // A missing activity, callback or container, or an empty appId or posId, ends the call
        // with 71010 before anything loads.
        if (activity == null || listener == null || container == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            Logger.error("ACME_AD_SDK", "native request param defect");
            if (listener != null) listener.onFailed(71010, "param defect");
            return;
        }
        // The Ys SDK is optional; report no fill when it is missing
        try {
            Class.forName("com.ysst.ysad.floating.YsFloatingAd");
        } catch (Throwable e) {
            Logger.error("ACME_AD_SDK", "no ys sdk");
            if (listener != null) listener.onFailed(70204, "ad no fill");
            return;
        }
        floatingAd.loadAndPresentAd(container);
    }
    
    @Override
    public void setParam(String key, Object value) {
        // Null values and empty keys are dropped here, and the switch ignores any key other than
        // the three listed. Each accepted value is passed on wrapped in a one-element array.
        if (floatingAd == null || TextUtils.isEmpty(key) || value == null) return;
        Logger.info("ACME_AD_SDK", "floating key->" + key + " value->" + value.toString());
        switch (key) {
            case "DEBUG_MODE":
                floatingAd.setExternalParam("DEBUG_MODE", new Object[]{value});
                break;
            case "OAID":
                floatingAd.setExternalParam("OAID", new Object[]{value});
                break;
            case "AD_SIZE":
                floatingAd.setExternalParam("AD_SIZE", new Object[]{value});
                break;
        }
    }
}
