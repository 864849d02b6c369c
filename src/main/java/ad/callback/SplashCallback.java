/*
 * Defines the callback for splash ads, from load through display, click, finish, dismissal and
 * failure.
 */
package ad.callback;

public interface SplashCallback {

    void onAdLoaded();

    void onShown();

    void onClicked(boolean isBottomView);

    void onFinished();

    void onDismissed();

    void onExposed();

    void onFailed(int code,String message);
}
