/*
 * Binds VipActivity's view fields to views found by id, and later releases them. The constructor
 * resolves each required view under a root view, casts it to the declared type and stores it on
 * the activity. unbind clears the target and sets every bound field back to null. unbind may run
 * only once per binding object.
 */
package top.sydedor.dms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renterel.dms.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VipActivity_ViewBinding implements Unbinder {
  private VipActivity target;

  @UiThread
  public VipActivity_ViewBinding(VipActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs or the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipActivity_ViewBinding(VipActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted field name appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtLeft = Utils.findRequiredViewAsType(source, R.id.txt_left, "field 'txtLeft'", TextView.class);
    target.txtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'txtRight'", TextView.class);
    target.txtUnSubscribe = Utils.findRequiredViewAsType(source, R.id.txt_unSubscribe, "field 'txtUnSubscribe'", TextView.class);
    target.txtWoMusic = Utils.findRequiredViewAsType(source, R.id.txt_wo_music, "field 'txtWoMusic'", TextView.class);
    target.llTelecomVip = Utils.findRequiredViewAsType(source, R.id.ll_telecom_vip, "field 'llTelecomVip'", LinearLayout.class);
    target.llTelecomSuperVip = Utils.findRequiredViewAsType(source, R.id.ll_telecom_super_vip, "field 'llTelecomSuperVip'", LinearLayout.class);
    target.llTelecomSuper2Vip = Utils.findRequiredViewAsType(source, R.id.ll_telecom_super2_vip, "field 'llTelecomSuper2Vip'", LinearLayout.class);
    target.llYear = Utils.findRequiredViewAsType(source, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    target.llHalf = Utils.findRequiredViewAsType(source, R.id.ll_half, "field 'llHalf'", LinearLayout.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    target.txtYearBefore = Utils.findRequiredViewAsType(source, R.id.txt_year_before, "field 'txtYearBefore'", TextView.class);
    target.txtHalfBefore = Utils.findRequiredViewAsType(source, R.id.txt_half_before, "field 'txtHalfBefore'", TextView.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
    target.txtLevel = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'txtLevel'", TextView.class);
    // Field and id names differ here: txtYear, txtHalf and txtMonth are bound to the txt_*_money
    // ids.
    target.txtYear = Utils.findRequiredViewAsType(source, R.id.txt_year_money, "field 'txtYear'", TextView.class);
    target.txtHalf = Utils.findRequiredViewAsType(source, R.id.txt_half_money, "field 'txtHalf'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month_money, "field 'txtMonth'", TextView.class);
    target.rlTelecomVip = Utils.findRequiredViewAsType(source, R.id.rl_telecom_vip, "field 'rlTelecomVip'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity once unbind returns.
    this.target = null;

    // Nulling each field drops the activity's references to the view tree after unbinding.
    target.toolbar = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.imgAvatar = null;
    target.txtName = null;
    target.txtLeft = null;
    target.txtRight = null;
    target.txtUnSubscribe = null;
    target.txtWoMusic = null;
    target.llTelecomVip = null;
    target.llTelecomSuperVip = null;
    target.llTelecomSuper2Vip = null;
    target.llYear = null;
    target.llHalf = null;
    target.llMonth = null;
    target.txtYearBefore = null;
    target.txtHalfBefore = null;
    target.btnBuy = null;
    target.txtLevel = null;
    target.txtYear = null;
    target.txtHalf = null;
    target.txtMonth = null;
    target.rlTelecomVip = null;
  }
}
