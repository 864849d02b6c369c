/*
 * Robolectric tests for SplashAd, the adapter around YsSplashAd and an AdReporter. Each test
 * builds a fresh activity, container, skip text and ad, and the callback records every event as a
 * string. The Ys stub counts down on the main looper: it shows the ad for COUNT_DOWN seconds, or 5
 * when that is unset, and then removes it. The tests advance time with waitSeconds, and they read
 * the reporter's outcome from the EXTERNAL_INFO entry on ad.splashAd.
 */
package ad.splash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.adsdk.core.error.AdError;
import com.adsdk.core.model.AdInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ad.YsFailures;
import ad.callback.SplashCallback;

@RunWith(RobolectricTestRunner.class)
public class SplashAdTest {
    
    private final List<String> events = new ArrayList<>();
    
    private final SplashCallback callback = new SplashCallback() {
        public void onAdLoaded() { events.add("loaded"); }
        public void onShown() { events.add("shown"); }
        public void onClicked(boolean isBottomView) { events.add("clicked " + isBottomView); }
        public void onFinished() { events.add("finished"); }
        public void onDismissed() { events.add("dismissed"); }
        public void onExposed() { events.add("exposed"); }
        public void onFailed(int code, String message) { events.add(code + " " + message); }
    };
    
    private Activity activity;
    
    private FrameLayout container;
    
    private TextView skipText;
    
    private SplashAd ad;
    
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        skipText = new TextView(activity);
        ad = new SplashAd(activity, "app-1", "pos-1", callback);
    }
    
    /**
     * idleFor runs the main-looper tasks that fall due within that time, which is how the stub's
     * delayed finish fires in a test.
     */
    private void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
    
    private Object[] externalInfo() {
        return ad.splashAd.params.get("EXTERNAL_INFO");
    }
    
    @Test
    public void reporterOutcomeReachesTheYsAdOnEachLoad() {
        ad.setParam("OAID", "oaid-1");
        ad.loadAndPresent(container, skipText);
        Object[] info = externalInfo();
        AdInfo first = (AdInfo) info[1];
        assertEquals(3, info.length);
        assertEquals("3", info[0]);
        assertEquals("pos-1", first.posId);
        assertEquals(Map.of("oaid", "oaid-1"), first.params);
        assertEquals("pos-1", info[2]);
        
        ad.setParam("DEBUG_MODE", true);
        ad.requestAd(skipText);
        assertEquals(Map.of("oaid", "oaid-1", "debug_mode", true), ((AdInfo) externalInfo()[1]).params);
        assertEquals(Map.of("oaid", "oaid-1"), first.params);
    }
    
    @Test
    public void reporterErrorReachesTheYsAdWhenTheActivityIsFinishing() {
        activity.finish();
        ad.loadAndPresent(container, skipText);
        assertEquals(2, externalInfo().length);
        assertEquals("3", externalInfo()[0]);
        assertTrue(externalInfo()[1] instanceof AdError);
    }
    
    @Test
    public void loadAndPresentShowsTheAdUntilTheCountdownEnds() {
        ad.setParam("COUNT_DOWN", 3);
        ad.loadAndPresent(container, skipText);
        assertEquals("Skip 3", skipText.getText().toString());
        container.getChildAt(0).performClick();
        waitSeconds(2);
        assertEquals(1, container.getChildCount());
        waitSeconds(1);
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("loaded", "shown", "exposed", "clicked false", "finished"), events);
    }
    
    @Test
    public void requestAdLoadsAndShowPresentsUntilSkipped() {
        ad.requestAd(skipText);
        assertEquals(List.of("loaded"), events);
        assertEquals(0, container.getChildCount());
        ad.show(container);
        assertEquals(1, container.getChildCount());
        skipText.performClick();
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("loaded", "shown", "exposed", "dismissed"), events);
    }
    
    @Test
    public void paramsReachTheYsAdAndTheReporterUnlessTheCommentsSkipThem() {
        ad.setParam("DEBUG_MODE", true);
        ad.setParam("OAID", "oaid-1");
        ad.setParam("COUNT_DOWN", 3);
        ad.setParam("SHOW_ALERT", "yes");
        ad.setParam("UNKNOWN", 1);
        ad.setParam("OAID", null);
        ad.setParam("", 1);
        assertEquals(Set.of("EXTERNAL_INFO", "DEBUG_MODE", "OAID", "COUNT_DOWN", "SHOW_ALERT"), ad.splashAd.params.keySet());
        assertArrayEquals(new Object[]{3}, ad.splashAd.params.get("COUNT_DOWN"));
        assertArrayEquals(new Object[]{"yes"}, ad.splashAd.params.get("SHOW_ALERT"));
        assertEquals(Map.of("debug_mode", true, "oaid", "oaid-1"), ad.reporter.params);
        ad.setParam("DEBUG_MODE", false);
        ad.setParam("SHOW_ALERT", true);
        assertArrayEquals(new Object[]{false}, ad.splashAd.params.get("DEBUG_MODE"));
        assertEquals(Map.of("debug_mode", true, "oaid", "oaid-1", "download_alert", true), ad.reporter.params);
    }
    
    @Test
    public void badInputFailsWith71010AndLoadsNothing() {
        new SplashAd(activity, "", "pos-1", callback).loadAndPresent(container, skipText);
        new SplashAd(activity, "app-1", "", callback).requestAd(skipText);
        ad.loadAndPresent(null, skipText);
        new SplashAd(activity, "", "pos-1", null).loadAndPresent(container, skipText);
        assertEquals(List.of("71010 param defect", "71010 param defect", "71010 param defect"), events);
        assertEquals(4, ShadowLog.getLogsForTag("ACME_AD_SDK").size());
        assertEquals("", skipText.getText().toString());
        assertArrayEquals(new Object[]{"3"}, externalInfo());
    }
    
    @Test
    public void ysFailuresReachTheCallbackMapped() {
        // The method reference stands in for the Ys failure callback, so each fed code passes
        // through the adapter's mapping before it reaches onFailed.
        YsFailures.feed(ad.splashAd.listener::a);
        assertEquals(YsFailures.MAPPED, events);
    }
    
    @Test
    public void destroyRemovesTheAdAndSilencesTheCountdown() {
        ad.loadAndPresent(container, skipText);
        ad.destroy();
        waitSeconds(5);
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("loaded", "shown", "exposed"), events);
    }
}
