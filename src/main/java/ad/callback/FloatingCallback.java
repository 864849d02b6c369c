/*
 * Defines the callback that a floating-ad wrapper forwards events to: shown, per-view shown and
 * clicked, closed, and failure with a code and message.
 */
package ad.callback;

import com.ysst.ysad.floating.YsFloatingView;

public interface FloatingCallback {
    
    void onShown();
    
    void onViewShown(YsFloatingView view);
    
    void onViewClicked(YsFloatingView view);
    
    void onClosed();
    
    void onFailed(int code, String message);
    
}
