/*
 * Order list that sends status 1 with every fetch.
 */
package top.sydedor.dms.ui.fragment;

public class PaidOrderFragment extends OriginOrderFragment {


    @Override
    protected void initStatus() {
        mStatus  = 1;
    }

}
