/*
 * Adapts the underlying splash ad to BaseAd alongside an AdReporter, whose load outcome reaches
 * the ad through EXTERNAL_INFO. createAd builds the reporter, then builds the ad with a listener
 * that forwards load, show, click, exposure, finish and dismissal events and translates failure
 * codes. loadAndPresent loads into a container with a skip-text view. Alternatively, requestAd
 * loads with only the skip text, and show later presents into a container. Both load paths
 * validate their inputs and check the ad class, then start the reporter before loading. setParam
 * forwards recognised keys to the ad and records some in the reporter.
 */
package ad.splash;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.adsdk.core.util.Logger;
import com.adsdk.core.error.AdError;
import com.adsdk.core.model.AdInfo;
import com.adsdk.core.report.AdReporter;
import com.adsdk.core.listener.AdLoadListener;
import com.adsdk.core.adapter.BaseAd;
import ad.callback.SplashCallback;

import com.ysst.ysad.listener.YsSplashListener;
import com.ysst.ysad.splash.YsSplashAd;

public class SplashAd extends BaseAd {
    
    public AdReporter reporter;
    
    public String posId;
    
    public String appId;
    
    public Activity activity;
    
    public SplashCallback callback;
    
    public YsSplashAd splashAd;
    
    public SplashAd(Activity activity, String appId, String posId, SplashCallback callback) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.callback = callback;
        createAd();
    }
    
    private void createAd() {
        // loadListener is initialised as a field before this constructor-time call runs, so the
        // reporter never receives null here.
        reporter = new AdReporter(activity, posId, loadListener);
        splashAd = new YsSplashAd(activity, appId, posId, new YsSplashListener() {
            @Override
            public void a(boolean isBottomView) {
                // isBottomView is passed through unchanged to onClicked.
                callback.onClicked(isBottomView);
            }
            
            @Override
            public void a() {
                callback.onShown();
            }
            
            @Override
            public void b() {
                callback.onFinished();
            }
            
            @Override
            public void c() {
                callback.onAdLoaded();
            }
            
            @Override
            public void d() {
                callback.onExposed();
            }
            
            @Override
            public void e() {
                callback.onDismissed();
            }
            
            @Override
            public void a(int code, String message) {
                // Map the Ys SDK error codes to this SDK's error codes
                switch (code) {
                    case 20204:
                        callback.onFailed(70204, message);
                        break;
                    // 20201, 20205 and 20206 all fall through to 71002. An unlisted code such as
                    // 20203 reaches the default and becomes 71001.
                    case 20201:
                    case 20205:
                    case 20206:
                        callback.onFailed(71002, message);
                        break;
                    case 20202:
                        callback.onFailed(71003, message);
                        break;
                    default:
                        callback.onFailed(71001, message);
                        break;
                }
            }
        });
        // This seeds EXTERNAL_INFO with "3" alone until the reporter's result replaces it.
        splashAd.setExternalParam("EXTERNAL_INFO", new Object[]{"3"});
    }
    
    @Override
    public void destroy() {
        if (splashAd != null) splashAd.destroy();
    }
    
    public synchronized void loadAndPresent(ViewGroup container, TextView skipText) {
        // skipText is not checked here, but the container is; any failed check reports 71010
        // before the reporter starts.
        if (activity == null || callback == null || container == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            Logger.error("ACME_AD_SDK", "splash request param defect");
            if (callback != null) callback.onFailed(71010, "param defect");
            return;
        }
        // The Ys SDK is optional; report no fill when it is missing
        try {
            Class.forName("com.ysst.ysad.splash.YsSplashAd");
        } catch (Throwable e) {
            Logger.error("ACME_AD_SDK", "no ys sdk");
            if (callback != null) callback.onFailed(70204, "ad no fill");
            return;
        }
        // Starting the reporter first lets its outcome reach the ad through loadListener while the
        // ad loads.
        reporter.start();
        splashAd.loadAndPresentAd(container, skipText);
    }
    
    public synchronized void requestAd(TextView skipText) {
        // No container is required because presenting happens in a separate call to show.
        if (activity == null || callback == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            Logger.error("ACME_AD_SDK", "splash request param defect");
            if (callback != null) callback.onFailed(71010, "param defect");
            return;
        }
        try {
            Class.forName("com.ysst.ysad.splash.YsSplashAd");
        } catch (Throwable e) {
            Logger.error("ACME_AD_SDK", "no ys sdk");
            if (callback != null) callback.onFailed(70204, "ad no fill");
            return;
        }
        reporter.start();
        splashAd.loadAd(skipText);
    }
    
    public synchronized void show(ViewGroup container) {
        // This does no validation and does not start the reporter; it only passes the container to
        // the ad.
        if (splashAd != null) splashAd.showAd(container);
    }
    
    @Override
    public void setParam(String key, Object value) {
        // This returns silently unless the reporter, ad, key and value are all present. COUNT_DOWN
        // replaces the native wrapper's AD_SIZE here and goes only to the ad. DEBUG_MODE reaches
        // the reporter only when it is Boolean true, and SHOW_ALERT only when it is a Boolean.
        // OAID goes to both.
        if (reporter == null || splashAd == null || TextUtils.isEmpty(key) || value == null) return;
        Logger.info("ACME_AD_SDK", "splash key->" + key + " value->" + value.toString());
        switch (key) {
            case "DEBUG_MODE":
                if (value instanceof Boolean && (boolean) value) reporter.putParam("debug_mode", true);
                splashAd.setExternalParam("DEBUG_MODE", new Object[]{value});
                break;
            case "OAID":
                reporter.putParam("oaid", value);
                splashAd.setExternalParam("OAID", new Object[]{value});
                break;
            case "COUNT_DOWN":
                splashAd.setExternalParam("COUNT_DOWN", new Object[]{value});
                break;
            case "SHOW_ALERT":
                if (value instanceof Boolean) reporter.putParam("download_alert", value);
                splashAd.setExternalParam("SHOW_ALERT", new Object[]{value});
                break;
        }
    }
    
    /**
     * Relays the reporter's load result into the splash ad; onConfirm and onCancel are no-ops.
     */
    public AdLoadListener loadListener = new AdLoadListener() {
        @Override
        public void onConfirm() {
        
        }
        
        @Override
        public void onCancel() {
        
        }
        
        @Override
        public void onSuccess(AdInfo adInfo) {
            Logger.info("ACME_AD_SDK", "inter load Acme ad success");
            // The success array is the "3" marker, the AdInfo and the position ID.
            splashAd.setExternalParam("EXTERNAL_INFO", new Object[]{"3", adInfo, posId});
        }
        
        @Override
        public void onError(AdError error) {
            Logger.info("ACME_AD_SDK", "inter load Acme ad error —> " + error.getErrorDescription());
            // The failure array holds the marker and the AdError only.
            splashAd.setExternalParam("EXTERNAL_INFO", new Object[]{"3", error});
        }
    };
}
