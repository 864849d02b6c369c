// Stand-in for the Ys ad SDK, which can't be had here: what its three ads share.
package com.ysst.ysad;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class YsAd<L> {
    
    public Activity activity;
    
    public L listener;
    
    public Map<String, Object[]> params = new HashMap<>();
    
    public YsAd(Activity activity, L listener) {
        this.activity = activity;
        this.listener = listener;
    }
    
    public void setExternalParam(String key, Object[] value) {
        params.put(key, value);
    }
}
