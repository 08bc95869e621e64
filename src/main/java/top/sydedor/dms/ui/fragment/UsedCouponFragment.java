/*
 * Coupon list that sends status 1 to fetches and adapter.
 */
package top.sydedor.dms.ui.fragment;

public class UsedCouponFragment extends UseableCouponFragment {

    @Override
    protected void initStatus() {
        mStatus =1;
    }


}
