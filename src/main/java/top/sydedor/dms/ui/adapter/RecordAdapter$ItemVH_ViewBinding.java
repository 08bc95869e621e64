/*
 * Connects the five view fields of RecordAdapter.ItemVH to views in its row layout by id, and
 * clears them again. The constructor finds each required view under source and stores it in the
 * holder. unbind nulls those fields and drops the target.
 */
package top.sydedor.dms.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renterel.dms.R;

public class RecordAdapter$ItemVH_ViewBinding implements Unbinder {
  private RecordAdapter.ItemVH target;

  @UiThread
  public RecordAdapter$ItemVH_ViewBinding(RecordAdapter.ItemVH target, View source) {
    this.target = target;

    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_learn_current_cover, "field 'imgCover'", ImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_learn_current_time, "field 'txtTime'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_learn_current_title, "field 'txtTitle'", TextView.class);
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txt_learn_current_subject, "field 'txtSubject'", TextView.class);
    target.txtContinue = Utils.findRequiredViewAsType(source, R.id.btn_learn_continue, "field 'txtContinue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordAdapter.ItemVH target = this.target;
    // The target is cleared on the first call, so a second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCover = null;
    target.txtTime = null;
    target.txtTitle = null;
    target.txtSubject = null;
    target.txtContinue = null;
  }
}
