/*
 * Connects BindMailActivity's six annotated view fields to views in a layout and clears them. The
 * one-argument constructor searches the activity's decor view. Every lookup throws if the id is
 * missing or the view has another type. unbind nulls all fields and throws if the bindings were
 * already cleared.
 */
package top.sydedor.dms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renterel.dms.R;

import top.sydedor.dms.ui.widget.ClearableEditText;

public class BindMailActivity_ViewBinding implements Unbinder {
  private BindMailActivity target;

  @UiThread
  public BindMailActivity_ViewBinding(BindMailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMailActivity_ViewBinding(BindMailActivity target, View source) {
    this.target = target;

    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", ClearableEditText.class);
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editCode'", ClearableEditText.class);
    target.fetchCode = Utils.findRequiredViewAsType(source, R.id.btn_fetch_sms_code, "field 'fetchCode'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSave = Utils.findRequiredViewAsType(source, R.id.txt_save, "field 'txtSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMailActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editAccount = null;
    target.editCode = null;
    target.fetchCode = null;
    target.toolbar = null;
    target.txtTitle = null;
    target.txtSave = null;
  }
}
