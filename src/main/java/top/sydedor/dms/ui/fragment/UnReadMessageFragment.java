/*
 * Message list variant that sets the inherited mStatus to 1.
 */
package top.sydedor.dms.ui.fragment;

public class UnReadMessageFragment extends AllMessageFragment {


    @Override
    protected void initStatus() {
        mStatus = 1;
    }

}
