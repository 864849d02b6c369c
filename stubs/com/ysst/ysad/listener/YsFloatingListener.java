// Stand-in for the Ys ad SDK, which can't be had here: only what the adapters call.
package com.ysst.ysad.listener;

import com.ysst.ysad.floating.YsFloatingView;

/**
 * Floating events: a() shown, b() closed, a(view) view shown, b(view) view clicked,
 * a(int, String) failed.
 */
public interface YsFloatingListener {
    
    void a();
    
    void b();
    
    void a(YsFloatingView view);
    
    void b(YsFloatingView view);
    
    void a(int code, String message);
}
