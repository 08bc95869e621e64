package top.sydedor.dms.util.common;

import android.graphics.Color;

/**
 * A fixed palette for charts: the same index always gives the same colour.
 */
public class ColorUtil {
    private static final int[] COLORS = {
            Color.parseColor("#33B5E5"), Color.parseColor("#AA66CC"), Color.parseColor("#99CC00"),
            Color.parseColor("#FFBB33"), Color.parseColor("#FF4444"), Color.parseColor("#0099CC"),
            Color.parseColor("#9933CC"), Color.parseColor("#669900"), Color.parseColor("#FF8800"),
            Color.parseColor("#CC0000")
    };

    public static int pickColor(int index) {
        return COLORS[Math.abs(index) % COLORS.length];
    }
}
