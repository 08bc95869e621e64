/*
 * Binds DownloadListActivity's annotated view fields to views found by id, and clears them again
 * on unbind. The one-argument constructor searches the window's decor view; the other takes any
 * root view. Each lookup is checked against the field's declared type, so a layout without one of
 * these ids, or with a different view type, fails at bind time rather than later. unbind clears
 * its target reference before nulling the fields, so a second unbind throws instead of acting
 * twice.
 */
package top.sydedor.dms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renterel.dms.R;

public class DownloadListActivity_ViewBinding implements Unbinder {
  private DownloadListActivity target;

  @UiThread
  public DownloadListActivity_ViewBinding(DownloadListActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadListActivity_ViewBinding(DownloadListActivity target, View source) {
    this.target = target;

    // The string names the field for the error message raised when the view is missing or of
    // another type.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.txtCapacity = Utils.findRequiredViewAsType(source, R.id.txt_capacity, "field 'txtCapacity'", TextView.class);
    target.rlConfirm = Utils.findRequiredViewAsType(source, R.id.rl_confirm, "field 'rlConfirm'", RelativeLayout.class);
    target.rlCache = Utils.findRequiredViewAsType(source, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    target.txtCache = Utils.findRequiredViewAsType(source, R.id.txt_cache, "field 'txtCache'", TextView.class);
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    target.txtSlcAll = Utils.findRequiredViewAsType(source, R.id.txt_slc_all, "field 'txtSlcAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadListActivity target = this.target;
    // A null target means unbind already ran; this guard makes that visible instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer refers to its views after unbinding.
    target.imgBack = null;
    target.txtTitle = null;
    target.recyclerView = null;
    target.llHint = null;
    target.txtCapacity = null;
    target.rlConfirm = null;
    target.rlCache = null;
    target.txtCache = null;
    target.txtNumber = null;
    target.txtSlcAll = null;
  }
}
