/*
 * Robolectric tests for NativeAd, the adapter around YsNativeAd and an AdReporter. Each test
 * builds a fresh activity, container and ad. The callback records every event as a string in
 * events and every view it is handed in views. The tests check those events, the container's
 * children, the params the adapter put on ad.nativeAd, and the reporter's params. The reporter's
 * outcome is read back from the Ys ad's EXTERNAL_INFO entry, which holds {"3"} before any load and
 * gains the outcome on each load. The Ys stub fires its listener synchronously.
 */
package ad.nativead;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;

import com.adsdk.core.error.AdError;
import com.adsdk.core.model.AdInfo;
import com.ysst.ysad.nativ.YsNativeView;

import java.util.ArrayList;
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
import ad.callback.NativeCallback;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
    
    private final List<String> events = new ArrayList<>();
    
    private final List<YsNativeView> views = new ArrayList<>();
    
    private final NativeCallback callback = new NativeCallback() {
        public void onRendered(YsNativeView view) { events.add("rendered"); views.add(view); }
        public void onShown(YsNativeView view) { events.add("shown"); views.add(view); }
        public void onClicked(YsNativeView view) { events.add("clicked"); views.add(view); }
        public void onClosed(YsNativeView view) { events.add("closed"); views.add(view); }
        public void onFailed(int code, String message) { events.add(code + " " + message); }
    };
    
    private Activity activity;
    
    private FrameLayout container;
    
    private NativeAd ad;
    
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        ad = new NativeAd(activity, "app-1", "pos-1", callback);
    }
    
    @Test
    public void loadAndPresentShowsTheViewUntilClosed() {
        ad.loadAndPresent(container);
        YsNativeView view = (YsNativeView) container.getChildAt(0);
        view.performClick();
        view.close.performClick();
        assertEquals(List.of("rendered", "shown", "clicked", "closed"), events);
        assertEquals(List.of(view, view, view, view), views);
        assertEquals(0, container.getChildCount());
    }
    
    @Test
    public void requestAdRendersAndShowPresents() {
        ad.requestAd();
        assertEquals(List.of("rendered"), events);
        assertEquals(0, container.getChildCount());
        ad.show(container, views.get(0));
        assertEquals(List.of("rendered", "shown"), events);
        assertEquals(views.get(0), container.getChildAt(0));
    }
    
    @Test
    public void paramsReachTheYsAdAndTheReporterUnlessTheCommentsSkipThem() {
        ad.setParam("DEBUG_MODE", true);
        ad.setParam("OAID", "oaid-1");
        ad.setParam("AD_SIZE", "640x360");
        ad.setParam("SHOW_ALERT", "yes");
        ad.setParam("UNKNOWN", 1);
        ad.setParam("OAID", null);
        assertEquals(Set.of("EXTERNAL_INFO", "DEBUG_MODE", "OAID", "AD_SIZE", "SHOW_ALERT"), ad.nativeAd.params.keySet());
        assertArrayEquals(new Object[]{"640x360"}, ad.nativeAd.params.get("AD_SIZE"));
        assertArrayEquals(new Object[]{"yes"}, ad.nativeAd.params.get("SHOW_ALERT"));
        assertEquals(Map.of("debug_mode", true, "oaid", "oaid-1"), ad.reporter.params);
        ad.setParam("DEBUG_MODE", false);
        ad.setParam("SHOW_ALERT", false);
        assertEquals(Map.of("debug_mode", true, "oaid", "oaid-1", "download_alert", false), ad.reporter.params);
    }
    
    @Test
    public void reporterOutcomeReachesTheYsAdOnEachLoad() {
        ad.requestAd();
        ad.setParam("OAID", "oaid-1");
        ad.loadAndPresent(container);
        Object[] info = ad.nativeAd.params.get("EXTERNAL_INFO");
        assertEquals("3", info[0]);
        assertEquals("pos-1", ((AdInfo) info[1]).posId);
        assertEquals(Map.of("oaid", "oaid-1"), ((AdInfo) info[1]).params);
        assertEquals("pos-1", info[2]);
        activity.finish();
        ad.requestAd();
        info = ad.nativeAd.params.get("EXTERNAL_INFO");
        assertEquals(2, info.length);
        assertTrue(info[1] instanceof AdError);
    }
    
    @Test
    public void badInputFailsWith71010AndLoadsNothing() {
        new NativeAd(activity, "", "pos-1", callback).loadAndPresent(container);
        new NativeAd(activity, "app-1", "", callback).requestAd();
        ad.loadAndPresent(null);
        new NativeAd(activity, "", "pos-1", null).requestAd();
        assertEquals(List.of("71010 param defect", "71010 param defect", "71010 param defect"), events);
        assertEquals(4, ShadowLog.getLogsForTag("ACME_AD_SDK").size());
        assertEquals(0, container.getChildCount());
        assertArrayEquals(new Object[]{"3"}, ad.nativeAd.params.get("EXTERNAL_INFO"));
    }
    
    @Test
    public void ysFailuresReachTheCallbackMapped() {
        // The method reference stands in for the Ys failure callback, so each fed code passes
        // through the adapter's mapping before it reaches onFailed.
        YsFailures.feed(ad.nativeAd.listener::a);
        assertEquals(YsFailures.MAPPED, events);
    }
    
    @Test
    public void destroyRemovesTheView() {
        ad.loadAndPresent(container);
        ad.destroy();
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("rendered", "shown"), events);
    }
}
