/*
 * Robolectric tests for FloatingAd, the adapter around YsFloatingAd. Each test builds a fresh
 * activity, container and ad. The callback records every event as a string in events and every
 * view it is handed in views, and the tests then check that sequence, the container's children and
 * the params the adapter put on ad.floatingAd. The Ys stub fires its listener synchronously inside
 * each call, so assertions can follow the calls directly.
 */
package ad.floating;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ysst.ysad.floating.YsFloatingView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import ad.YsFailures;
import ad.callback.FloatingCallback;

@RunWith(RobolectricTestRunner.class)
public class FloatingAdTest {
    
    private final List<String> events = new ArrayList<>();
    
    private final List<YsFloatingView> views = new ArrayList<>();
    
    private final FloatingCallback callback = new FloatingCallback() {
        public void onShown() { events.add("shown"); }
        public void onViewShown(YsFloatingView view) { events.add("view shown"); views.add(view); }
        public void onViewClicked(YsFloatingView view) { events.add("view clicked"); views.add(view); }
        public void onClosed() { events.add("closed"); }
        public void onFailed(int code, String message) { events.add(code + " " + message); }
    };
    
    private Activity activity;
    
    private FrameLayout container;
    
    private FloatingAd ad;
    
    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        ad = new FloatingAd(activity, "app-1", "pos-1", callback);
    }
    
    @Test
    public void showPresentsTheViewUntilClosed() {
        ad.show(container);
        YsFloatingView view = (YsFloatingView) container.getChildAt(0);
        view.performClick();
        view.close.performClick();
        assertEquals(List.of("shown", "view shown", "view clicked", "closed"), events);
        assertEquals(List.of(view, view), views);
        assertEquals(0, container.getChildCount());
    }
    
    @Test
    public void knownParamsReachTheYsAdAndOthersAreDropped() {
        ad.setParam("DEBUG_MODE", false);
        ad.setParam("OAID", "oaid-1");
        ad.setParam("AD_SIZE", "300x300");
        ad.setParam("SHOW_ALERT", true);
        ad.setParam("OAID", null);
        ad.setParam(null, 1);
        assertEquals(Set.of("DEBUG_MODE", "OAID", "AD_SIZE"), ad.floatingAd.params.keySet());
        assertArrayEquals(new Object[]{false}, ad.floatingAd.params.get("DEBUG_MODE"));
        assertArrayEquals(new Object[]{"oaid-1"}, ad.floatingAd.params.get("OAID"));
        assertArrayEquals(new Object[]{"300x300"}, ad.floatingAd.params.get("AD_SIZE"));
    }
    
    @Test
    public void badInputFailsWith71010AndLoadsNothing() {
        new FloatingAd(activity, "", "pos-1", callback).show(container);
        new FloatingAd(activity, "app-1", "", callback).show(container);
        ad.show(null);
        new FloatingAd(activity, "", "pos-1", null).show(container);
        assertEquals(List.of("71010 param defect", "71010 param defect", "71010 param defect"), events);
        assertEquals(4, ShadowLog.getLogsForTag("ACME_AD_SDK").size());
        assertEquals(0, container.getChildCount());
    }
    
    @Test
    public void ysFailuresReachTheCallbackMapped() {
        // The method reference stands in for the Ys failure callback a(int, String), so each fed
        // code passes through the adapter's mapping before it reaches onFailed.
        YsFailures.feed(ad.floatingAd.listener::a);
        assertEquals(YsFailures.MAPPED, events);
    }
    
    @Test
    public void destroyRemovesTheView() {
        ad.show(container);
        ad.destroy();
        assertEquals(0, container.getChildCount());
        assertEquals(List.of("shown", "view shown"), events);
    }
}
