/*
 * Coupon list that sends status 2 to fetches and adapter.
 */
package top.sydedor.dms.ui.fragment;

public class NoUseCouponFragment extends UseableCouponFragment{

    @Override
    protected void initStatus() {
        mStatus = 2;
    }
}
