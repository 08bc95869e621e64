/*
 * Fills ModifyProfileActivity's view fields by id and clears them again. The one-argument
 * constructor searches the activity's decor view. Each lookup goes through findRequiredViewAsType,
 * which fails when the id is missing or the view has another type. unbind nulls the stored target
 * first, so a second call throws instead of clearing twice.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class ModifyProfileActivity_ViewBinding implements Unbinder {
  private ModifyProfileActivity target;

  @UiThread
  public ModifyProfileActivity_ViewBinding(ModifyProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyProfileActivity_ViewBinding(ModifyProfileActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the failure message when the view cannot be found or
    // cast.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.rlSign = Utils.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", RelativeLayout.class);
    target.txtSign = Utils.findRequiredViewAsType(source, R.id.txt_sign, "field 'txtSign'", TextView.class);
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    target.txtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'txtNickname'", TextView.class);
    target.rlGrade = Utils.findRequiredViewAsType(source, R.id.rl_grade, "field 'rlGrade'", RelativeLayout.class);
    target.txtGrade = Utils.findRequiredViewAsType(source, R.id.txt_grade, "field 'txtGrade'", TextView.class);
    target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
    target.txtSex = Utils.findRequiredViewAsType(source, R.id.txt_sex, "field 'txtSex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. The twelve fields cleared
    // here are the same twelve bound in the constructor.
    target.toolbar = null;
    target.txtTitle = null;
    target.rlAvatar = null;
    target.imgAvatar = null;
    target.rlSign = null;
    target.txtSign = null;
    target.rlNickname = null;
    target.txtNickname = null;
    target.rlGrade = null;
    target.txtGrade = null;
    target.rlSex = null;
    target.txtSex = null;
  }
}
