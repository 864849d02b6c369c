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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
