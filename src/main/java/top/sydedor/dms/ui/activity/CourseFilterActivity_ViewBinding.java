/*
 * Assigns each view field of CourseFilterActivity from a view looked up by id, and clears those
 * fields again on request. The one-argument constructor uses the activity window's decor view as
 * the search root and passes it to the two-argument constructor, which performs the assignments.
 * unbind releases the activity and every field it set, and can succeed only once per instance.
 */
package top.sydedor.dms.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renterel.dms.R;

public class CourseFilterActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null afterwards marks the bindings as already cleared.
   */
  private CourseFilterActivity target;

  @UiThread
  public CourseFilterActivity_ViewBinding(CourseFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseFilterActivity_ViewBinding(CourseFilterActivity target, View source) {
    this.target = target;

    // Each lookup searches source for the id and casts the view to the given class. The quoted
    // text names the field in the error raised when the view is missing or of the wrong type.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.tabType = Utils.findRequiredViewAsType(source, R.id.tab_type, "field 'tabType'", LinearLayout.class);
    target.tabBook = Utils.findRequiredViewAsType(source, R.id.tab_book, "field 'tabBook'", LinearLayout.class);
    target.tabSort = Utils.findRequiredViewAsType(source, R.id.tab_sort, "field 'tabSort'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtType = Utils.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtEdition = Utils.findRequiredViewAsType(source, R.id.txt_edition, "field 'txtEdition'", TextView.class);
    target.txtSort = Utils.findRequiredViewAsType(source, R.id.txt_sort, "field 'txtSort'", TextView.class);
    target.txtHint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txtHint'", TextView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.imgMask = Utils.findRequiredViewAsType(source, R.id.img_mask, "field 'imgMask'", ImageView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fl_filter, "field 'mFrameLayout'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    CourseFilterActivity target = this.target;
    // A second call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the same thirteen fields that the constructor assigned drops the activity's
    // references to its view tree.
    target.txtTitle = null;
    target.imgBack = null;
    target.tabType = null;
    target.tabBook = null;
    target.tabSort = null;
    target.recyclerView = null;
    target.txtType = null;
    target.txtEdition = null;
    target.txtSort = null;
    target.txtHint = null;
    target.llHint = null;
    target.imgMask = null;
    target.mFrameLayout = null;
  }
}
