/* Stand-in for a display-metrics helper library (not served here). */
package display.metrics.util;

import android.content.Context;

public class ScreenMetrics {
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
