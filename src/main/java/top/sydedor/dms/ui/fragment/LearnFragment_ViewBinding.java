/*
 * Connects the LearnFragment fields to their views in a ButterKnife binding. The constructor looks
 * up each view by id inside source, casts it to the field's type and assigns it. unbind then
 * clears every one of those fields and forgets the target, so a binding can be released only once.
 */
package top.sydedor.dms.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renterel.dms.R;

public class LearnFragment_ViewBinding implements Unbinder {
  private LearnFragment target;

  @UiThread
  public LearnFragment_ViewBinding(LearnFragment target, View source) {
    // The target is kept so unbind can reach the same fragment's fields later.
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has a different
    // type. The quoted field name is used in that error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", FrameLayout.class);
    target.flLearnTotal = Utils.findRequiredViewAsType(source, R.id.fl_learn_total, "field 'flLearnTotal'", FrameLayout.class);
    target.txtToday = Utils.findRequiredViewAsType(source, R.id.txt_today, "field 'txtToday'", TextView.class);
    target.txtWeek = Utils.findRequiredViewAsType(source, R.id.txt_week, "field 'txtWeek'", TextView.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txtMonth'", TextView.class);
    target.rlLearnCollection = Utils.findRequiredViewAsType(source, R.id.rl_learn_collection, "field 'rlLearnCollection'", RelativeLayout.class);
    target.rlDownload = Utils.findRequiredViewAsType(source, R.id.rl_download, "field 'rlDownload'", RelativeLayout.class);
    target.txtRecord = Utils.findRequiredViewAsType(source, R.id.txt_record, "field 'txtRecord'", TextView.class);
    target.rlLearnRecord = Utils.findRequiredViewAsType(source, R.id.rl_learn_record, "field 'rlLearnRecord'", RelativeLayout.class);
    target.txtNumberRecord = Utils.findRequiredViewAsType(source, R.id.txt_number_record, "field 'txtNumberRecord'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearnFragment target = this.target;
    // Because target is nulled right after this check, a second unbind call always ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views that are no longer shown. Any
    // code that runs after unbind will find these fields null.
    target.toolbar = null;
    target.flLearnTotal = null;
    target.txtToday = null;
    target.txtWeek = null;
    target.txtMonth = null;
    target.rlLearnCollection = null;
    target.rlDownload = null;
    target.txtRecord = null;
    target.rlLearnRecord = null;
    target.txtNumberRecord = null;
    target.mRecyclerView = null;
    target.llHint = null;
  }
}
