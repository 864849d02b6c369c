// Stand-in for the Ys ad SDK, which can't be had here: only what the adapters call.
package com.ysst.ysad.listener;

/**
 * Splash events: a(boolean) clicked, a() shown, b() countdown over, c() loaded, d() exposed,
 * e() skipped, a(int, String) failed.
 */
public interface YsSplashListener {
    
    void a(boolean isBottomView);
    
    void a();
    
    void b();
    
    void c();
    
    void d();
    
    void e();
    
    void a(int code, String message);
}
