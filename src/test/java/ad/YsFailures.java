/*
 * Test data shared by the ad tests: feed sends six Ys codes in a fixed order, each with the
 * message "ys <code>".
 */
package ad;

import java.util.List;
import java.util.function.BiConsumer;

/**
 * Ys failure codes, fed to a Ys listener, and what an ad's callback must see for them.
 */
public final class YsFailures {
    
    /**
     * Each entry is "<adapter code> <message>", in feed's order: 20204 gives 70204, 20201, 20205
     * and 20206 give 71002, 20202 gives 71003, and 12345 gives 71001.
     */
    public static final List<String> MAPPED = List.of("70204 ys 20204", "71002 ys 20201", "71002 ys 20205",
            "71002 ys 20206", "71003 ys 20202", "71001 ys 12345");
    
    public static void feed(BiConsumer<Integer, String> ysListener) {
        for (int code : new int[]{20204, 20201, 20205, 20206, 20202, 12345}) ysListener.accept(code, "ys " + code);
    }
}
