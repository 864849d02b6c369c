// Stand-in for the Ys ad SDK, which can't be had here: only what the adapters call.
package com.ysst.ysad.listener;

import com.ysst.ysad.nativ.YsNativeView;

/**
 * Native events: a clicked, b shown, c closed, d rendered, a(int, String) failed.
 */
public interface YsNativeListener {
    
    void a(YsNativeView view);
    
    void b(YsNativeView view);
    
    void c(YsNativeView view);
    
    void d(YsNativeView view);
    
    void a(int code, String message);
}
