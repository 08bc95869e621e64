/*
 * A no-op PageTransformer; its shared INSTANCE is the default inner transformer of
 * BasePageTransformer.
 */
package top.sydedor.dms.ui.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Leaves every page as it is.
 */
public class NonPageTransformer implements ViewPager.PageTransformer {

    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
    }
}
