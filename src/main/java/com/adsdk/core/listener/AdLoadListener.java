/*
 * Receives the outcome of a report. AdReporter.start calls only onSuccess or onError; the reporter
 * never calls onConfirm or onCancel.
 */
package com.adsdk.core.listener;

import com.adsdk.core.error.AdError;
import com.adsdk.core.model.AdInfo;

/**
 * Receives the outcome of an AdReporter's load report.
 */
public interface AdLoadListener {
    
    void onConfirm();
    
    void onCancel();
    
    void onSuccess(AdInfo adInfo);
    
    void onError(AdError error);
}
