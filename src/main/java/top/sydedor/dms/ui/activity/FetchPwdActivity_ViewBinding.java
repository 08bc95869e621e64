/*
 * Binds the seven view fields of FetchPwdActivity by id and clears them again on unbind. The
 * activity's fields stay usable only between construction and unbind.
 */
package top.sydedor.dms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renterel.dms.R;

import top.sydedor.dms.ui.widget.ClearableEditText;

public class FetchPwdActivity_ViewBinding implements Unbinder {
  private FetchPwdActivity target;

  @UiThread
  public FetchPwdActivity_ViewBinding(FetchPwdActivity target) {
    // Uses the window's decor view as the search root, so the lookups cover the whole content the
    // activity has set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FetchPwdActivity_ViewBinding(FetchPwdActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing or the view has
    // another type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.editAccount = Utils.findRequiredViewAsType(source, R.id.edit_account, "field 'editAccount'", ClearableEditText.class);
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", ClearableEditText.class);
    target.btnFetchSmsCode = Utils.findRequiredViewAsType(source, R.id.btn_fetch_sms_code, "field 'btnFetchSmsCode'", TextView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", ClearableEditText.class);
    target.editConfirm = Utils.findRequiredViewAsType(source, R.id.edit_confirm, "field 'editConfirm'", ClearableEditText.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FetchPwdActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.editAccount = null;
    target.editSmsCode = null;
    target.btnFetchSmsCode = null;
    target.editPassword = null;
    target.editConfirm = null;
    target.btnConfirm = null;
  }
}
