/*
 * Abstract ad wrapper whose subclasses release their ad in destroy and take settings by key
 * through setParam.
 */
package com.adsdk.core.adapter;

/**
 * The base of every network's ad wrapper.
 */
public abstract class BaseAd {
    
    public abstract void destroy();
    
    public abstract void setParam(String key, Object value);
}
