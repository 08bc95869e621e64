/*
 * Behaves as OriginOrderFragment except that initStatus sets the inherited mStatus to 2.
 */
package top.sydedor.dms.ui.fragment;

/**
 * 已完成订单
 *
 */

public class FinishedOrderFragment extends OriginOrderFragment {

  @Override protected void initStatus() {
    mStatus = 2;
  }
}
