/*
 * Order list that sends status 0 with every fetch.
 */
package top.sydedor.dms.ui.fragment;

public class UnpayOrderFragment extends OriginOrderFragment {
    @Override
    protected void initStatus() {
        mStatus = 0;
    }

}
