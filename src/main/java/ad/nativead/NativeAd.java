/*
 * Adapts the underlying native ad to BaseAd and pairs it with an AdReporter, whose own load
 * outcome is fed into the ad as extra info. createAd builds the reporter, then builds the ad with
 * a listener that forwards view events and translates failure codes, and seeds EXTERNAL_INFO.
 * loadAndPresent loads straight into a container. Alternatively, requestAd loads only, and show
 * later places a given view in a container. Both load paths validate their inputs and check the ad
 * class before starting the reporter and the load. setParam updates both the reporter and the ad.
 */
package ad.nativead;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.adsdk.core.util.Logger;
import com.adsdk.core.error.AdError;
import com.adsdk.core.model.AdInfo;
import com.adsdk.core.report.AdReporter;
import com.adsdk.core.listener.AdLoadListener;
import com.adsdk.core.adapter.BaseAd;
import ad.callback.NativeCallback;

import com.ysst.ysad.listener.YsNativeListener;
import com.ysst.ysad.nativ.YsNativeAd;
import com.ysst.ysad.nativ.YsNativeView;

public class NativeAd extends BaseAd {
    
    public AdReporter reporter;
    
    public String posId;
    
    public String appId;
    
    public Activity activity;
    
    public NativeCallback callback;
    
    public YsNativeAd nativeAd;
    
    public NativeAd(Activity activity, String appId, String posId, NativeCallback callback) {
        this.activity = activity;
        this.appId = appId;
        this.posId = posId;
        this.callback = callback;
        createAd();
    }
    
    private void createAd() {
        // loadListener is a field initializer, and Java runs those before the constructor body, so
        // it is already set when passed here.
        reporter = new AdReporter(activity, posId, loadListener);
        nativeAd = new YsNativeAd(activity, appId, posId, new YsNativeListener() {
            @Override
            public void a(YsNativeView view) {
                callback.onClicked(view);
            }
            
            @Override
            public void b(YsNativeView view) {
                callback.onShown(view);
            }
            
            @Override
            public void c(YsNativeView view) {
                callback.onClosed(view);
            }
            
            @Override
            public void d(YsNativeView view) {
                callback.onRendered(view);
            }
            
            @Override
            public void a(int code, String message) {
                // Map the Ys SDK error codes to this SDK's error codes
                switch (code) {
                    case 20204:
                        callback.onFailed(70204, message);
                        break;
                    // For example, 20202 becomes 71003, 20201 becomes 71002, and an unlisted code
                    // becomes 71001. The message is forwarded unchanged.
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
        // EXTERNAL_INFO starts as just "3"; loadListener later overwrites it with a longer array
        // that carries the reporter's outcome.
        nativeAd.setExternalParam("EXTERNAL_INFO", new Object[]{"3"});
    }
    
    @Override
    public void destroy() {
        if (nativeAd != null) nativeAd.destroy();
    }
    
    public synchronized void loadAndPresent(ViewGroup container) {
        // The callback is notified with 71010 only when it exists; without one, the failure is
        // only logged.
        if (activity == null || callback == null || container == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            Logger.error("ACME_AD_SDK", "native request param defect");
            if (callback != null) callback.onFailed(71010, "param defect");
            return;
        }
        // The Ys SDK is optional; report no fill when it is missing
        try {
            Class.forName("com.ysst.ysad.nativ.YsNativeAd");
        } catch (Throwable e) {
            Logger.error("ACME_AD_SDK", "no ys sdk");
            if (callback != null) callback.onFailed(70204, "ad no fill");
            return;
        }
        // The reporter is started before the ad load. If validation or the class check fails,
        // neither runs.
        reporter.start();
        nativeAd.loadAndPresentAd(container);
    }
    
    public synchronized void requestAd() {
        // These are the same checks as loadAndPresent minus the container, which is supplied later
        // to show.
        if (activity == null || callback == null || TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            Logger.error("ACME_AD_SDK", "native request param defect");
            if (callback != null) callback.onFailed(71010, "param defect");
            return;
        }
        try {
            Class.forName("com.ysst.ysad.nativ.YsNativeAd");
        } catch (Throwable e) {
            Logger.error("ACME_AD_SDK", "no ys sdk");
            if (callback != null) callback.onFailed(70204, "ad no fill");
            return;
        }
        reporter.start();
        nativeAd.loadAd();
    }
    
    public synchronized void show(ViewGroup container, YsNativeView view) {
        // This performs no parameter checks and does not start the reporter; it only hands the
        // container and view to the ad.
        if (nativeAd != null) nativeAd.showAd(container, view);
    }
    
    @Override
    public void setParam(String key, Object value) {
        // This needs both the reporter and the ad. The reporter gets debug_mode only when the
        // value is Boolean true, and download_alert only when the value is any Boolean. OAID goes
        // to both unconditionally. The ad receives every value for the four keys, and other keys
        // are ignored.
        if (reporter == null || nativeAd == null || TextUtils.isEmpty(key) || value == null) return;
        Logger.info("ACME_AD_SDK", "native key->" + key + " value->" + value.toString());
        switch (key) {
            case "DEBUG_MODE":
                if (value instanceof Boolean && (boolean) value) reporter.putParam("debug_mode", true);
                nativeAd.setExternalParam("DEBUG_MODE", new Object[]{value});
                break;
            case "OAID":
                reporter.putParam("oaid", value);
                nativeAd.setExternalParam("OAID", new Object[]{value});
                break;
            case "AD_SIZE":
                nativeAd.setExternalParam("AD_SIZE", new Object[]{value});
                break;
            case "SHOW_ALERT":
                if (value instanceof Boolean) reporter.putParam("download_alert", value);
                nativeAd.setExternalParam("SHOW_ALERT", new Object[]{value});
                break;
        }
    }
    
    /**
     * Receives the reporter's load outcome and pushes it into the native ad; onConfirm and
     * onCancel do nothing.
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
            // Overwrites EXTERNAL_INFO with the "3" marker, the loaded AdInfo and the position ID.
            nativeAd.setExternalParam("EXTERNAL_INFO", new Object[]{"3", adInfo, posId});
        }
        
        @Override
        public void onError(AdError error) {
            Logger.info("ACME_AD_SDK", "inter load Acme ad error —> " + error.getErrorDescription());
            // On failure, the AdError takes the AdInfo's place and the position ID is left out.
            nativeAd.setExternalParam("EXTERNAL_INFO", new Object[]{"3", error});
        }
    };
}
