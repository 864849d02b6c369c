/*
 * Holds one error description, set once at construction and only read back after that.
 */
package com.adsdk.core.error;

/**
 * A failed report.
 */
public class AdError {
    
    private final String errorDescription;
    
    public AdError(String errorDescription) {
        this.errorDescription = errorDescription;
    }
    
    public String getErrorDescription() {
        return errorDescription;
    }
}
