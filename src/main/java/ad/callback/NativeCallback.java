/*
 * Defines the callback for native ads; each event carries the view it concerns, except failure,
 * which carries a code and message.
 */
package ad.callback;

import com.ysst.ysad.nativ.YsNativeView;

public interface NativeCallback {
    
    void onRendered(YsNativeView view);
    
    void onShown(YsNativeView view);
    
    void onClicked(YsNativeView view);
    
    void onClosed(YsNativeView view);
    
    void onFailed(int code, String message);
}
