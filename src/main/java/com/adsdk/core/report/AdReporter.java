/*
 * Collects params for one position and, on each start, gives the listener either a snapshot of
 * them or an error. Callers put params with putParam, then call start once per load. Each start
 * copies the map, so an AdInfo delivered earlier keeps the values it had; for example, an AdInfo
 * taken with only oaid set keeps just oaid after debug_mode is added. The finishing check runs
 * first, so a closing activity gives onError and no AdInfo.
 */
package com.adsdk.core.report;

import android.app.Activity;

import com.adsdk.core.error.AdError;
import com.adsdk.core.listener.AdLoadListener;
import com.adsdk.core.model.AdInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each load of a position, with the params put on it so far, to its AdLoadListener.
 */
public class AdReporter {
    
    public Activity activity;
    
    public String posId;
    
    public AdLoadListener listener;
    
    public Map<String, Object> params = new HashMap<>();
    
    public AdReporter(Activity activity, String posId, AdLoadListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }
    
    public void putParam(String key, Object value) {
        // A repeated key overwrites the earlier value, and the change shows only in later starts.
        params.put(key, value);
    }
    
    /**
     * Reports one load: an AdInfo with the posId and a copy of the params, or an AdError when the
     * load's screen is closing.
     */
    public void start() {
        if (activity.isFinishing()) {
            listener.onError(new AdError("activity is finishing"));
            return;
        }
        listener.onSuccess(new AdInfo(posId, new HashMap<>(params)));
    }
}
