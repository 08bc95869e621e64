/*
 * Connects the five TextView fields of VipAdapter.VipViewHolder to views in the item_vip2 row by
 * id, and clears them again. The constructor finds each required view under source and stores it
 * in the holder. unbind nulls every field and drops the target.
 */
package top.sydedor.dms.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renterel.dms.R;

public class VipAdapter$VipViewHolder_ViewBinding implements Unbinder {
  private VipAdapter.VipViewHolder target;

  @UiThread
  public VipAdapter$VipViewHolder_ViewBinding(VipAdapter.VipViewHolder target, View source) {
    this.target = target;

    target.txtBuy = Utils.findRequiredViewAsType(source, R.id.txt_renew, "field 'txtBuy'", TextView.class);
    target.txtMoney = Utils.findRequiredViewAsType(source, R.id.txt_money, "field 'txtMoney'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtMonthTip = Utils.findRequiredViewAsType(source, R.id.txt_month_tip, "field 'txtMonthTip'", TextView.class);
    target.unTxtTip = Utils.findRequiredViewAsType(source, R.id.un_txt_tip, "field 'unTxtTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipAdapter.VipViewHolder target = this.target;
    // The target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtBuy = null;
    target.txtMoney = null;
    target.txtTime = null;
    target.txtMonthTip = null;
    target.unTxtTip = null;
  }
}
