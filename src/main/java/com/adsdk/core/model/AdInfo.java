/*
 * Plain holder of a position id and a params map in public mutable fields. AdReporter hands it a
 * fresh copy of its params on each start, so params put later never reach an AdInfo already
 * delivered.
 */
package com.adsdk.core.model;

import java.util.Map;

/**
 * What a report found for one load: its posId and the params put on the reporter.
 */
public class AdInfo {
    
    public String posId;
    
    public Map<String, Object> params;
    
    public AdInfo(String posId, Map<String, Object> params) {
        this.posId = posId;
        this.params = params;
    }
}
