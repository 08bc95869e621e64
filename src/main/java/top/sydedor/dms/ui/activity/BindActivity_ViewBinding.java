/*
 * Connects the twelve annotated view fields of BindActivity to views in a layout and clears them
 * again. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any given root. Each lookup throws if the id is absent or the view is
 * of another type. unbind nulls every field and throws if it is called a second time.
 */
package top.sydedor.dms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renterel.dms.R;

public class BindActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the fields are bound. It is cleared in unbind so that a repeated call can be
   * detected.
   */
  private BindActivity target;

  @UiThread
  public BindActivity_ViewBinding(BindActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindActivity_ViewBinding(BindActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    target.txtPhone = Utils.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.rlEmail = Utils.findRequiredViewAsType(source, R.id.rl_email, "field 'rlEmail'", RelativeLayout.class);
    target.txtEmail = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txtEmail'", TextView.class);
    target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    target.txtQq = Utils.findRequiredViewAsType(source, R.id.txt_qq, "field 'txtQq'", TextView.class);
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.txtWechat = Utils.findRequiredViewAsType(source, R.id.txt_wechat, "field 'txtWechat'", TextView.class);
    target.rlWeibo = Utils.findRequiredViewAsType(source, R.id.rl_weibo, "field 'rlWeibo'", RelativeLayout.class);
    target.txtWeibo = Utils.findRequiredViewAsType(source, R.id.txt_weibo, "field 'txtWeibo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindActivity target = this.target;
    // A second unbind is rejected with an exception rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.txtTitle = null;
    target.rlPhone = null;
    target.txtPhone = null;
    target.rlEmail = null;
    target.txtEmail = null;
    target.rlQq = null;
    target.txtQq = null;
    target.rlWechat = null;
    target.txtWechat = null;
    target.rlWeibo = null;
    target.txtWeibo = null;
  }
}
