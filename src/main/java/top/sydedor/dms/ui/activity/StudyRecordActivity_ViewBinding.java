/*
 * Binds the views of StudyRecordActivity's layout to that activity's fields and clears them again.
 * The constructor looks up each id under a source view, checks the view's type and assigns it to
 * the matching activity field. unbind sets each of those fields back to null and drops the
 * activity reference. A binding can be unbound only once.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.renterel.dms.R;

import lecho.lib.hellocharts.view.ColumnChartView;
import lecho.lib.hellocharts.view.PieChartView;

public class StudyRecordActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, which is how a second
   * unbind is detected.
   */
  private StudyRecordActivity target;

  @UiThread
  public StudyRecordActivity_ViewBinding(StudyRecordActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyRecordActivity_ViewBinding(StudyRecordActivity target, View source) {
    this.target = target;

    // Each ButterKnife lookup fails with an error naming the field if the id is missing or the
    // view has another type. So once the constructor returns, every bound field holds its view.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
    target.llHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'llHint'", LinearLayout.class);
    target.pieLeft = Utils.findRequiredViewAsType(source, R.id.pie_left, "field 'pieLeft'", PieChartView.class);
    target.pieRight = Utils.findRequiredViewAsType(source, R.id.pie_right, "field 'pieRight'", PieChartView.class);
    // Where a field name differs from its id (recycler, ll_hint_day, ll_hint_top, ll_hint_bottom),
    // the message still names the field, since that is what the error reports.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.hintDay = Utils.findRequiredViewAsType(source, R.id.ll_hint_day, "field 'hintDay'", LinearLayout.class);
    target.llChart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
    target.txtMonth = Utils.findRequiredViewAsType(source, R.id.txt_month, "field 'txtMonth'", TextView.class);
    target.txtLessonMonth = Utils.findRequiredViewAsType(source, R.id.txt_lesson_month, "field 'txtLessonMonth'", TextView.class);
    target.txtTimeMonth = Utils.findRequiredViewAsType(source, R.id.txt_time_month, "field 'txtTimeMonth'", TextView.class);
    target.txtLessonDay = Utils.findRequiredViewAsType(source, R.id.txt_lesson_day, "field 'txtLessonDay'", TextView.class);
    target.txtTimeDay = Utils.findRequiredViewAsType(source, R.id.txt_time_day, "field 'txtTimeDay'", TextView.class);
    target.imgCalendar = Utils.findRequiredViewAsType(source, R.id.img_calendar, "field 'imgCalendar'", ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", RoundedImageView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txt_subject, "field 'txtSubject'", TextView.class);
    target.txtLearn = Utils.findRequiredViewAsType(source, R.id.txt_learn, "field 'txtLearn'", TextView.class);
    target.imgAvatar2 = Utils.findRequiredViewAsType(source, R.id.img_avatar_2, "field 'imgAvatar2'", RoundedImageView.class);
    target.txtTime2 = Utils.findRequiredViewAsType(source, R.id.txt_time_2, "field 'txtTime2'", TextView.class);
    target.txtName2 = Utils.findRequiredViewAsType(source, R.id.txt_name_2, "field 'txtName2'", TextView.class);
    target.txtSubject2 = Utils.findRequiredViewAsType(source, R.id.txt_subject_2, "field 'txtSubject2'", TextView.class);
    target.txtLearn2 = Utils.findRequiredViewAsType(source, R.id.txt_learn_2, "field 'txtLearn2'", TextView.class);
    target.hintTop = Utils.findRequiredViewAsType(source, R.id.ll_hint_top, "field 'hintTop'", LinearLayout.class);
    target.hintBottom = Utils.findRequiredViewAsType(source, R.id.ll_hint_bottom, "field 'hintBottom'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version so the fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before any field is nulled, so a repeated call finds null and
    // throws instead of running twice.
    StudyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the activity no longer holds the views.
    // A new binding needs a line both here and in the constructor.
    target.toolbar = null;
    target.imgBack = null;
    target.txtTitle = null;
    target.chart = null;
    target.llHint = null;
    target.pieLeft = null;
    target.pieRight = null;
    target.recyclerView = null;
    target.hintDay = null;
    target.llChart = null;
    target.txtMonth = null;
    target.txtLessonMonth = null;
    target.txtTimeMonth = null;
    target.txtLessonDay = null;
    target.txtTimeDay = null;
    target.imgCalendar = null;
    target.imgAvatar = null;
    target.txtTime = null;
    target.txtName = null;
    target.txtSubject = null;
    target.txtLearn = null;
    target.imgAvatar2 = null;
    target.txtTime2 = null;
    target.txtName2 = null;
    target.txtSubject2 = null;
    target.txtLearn2 = null;
    target.hintTop = null;
    target.hintBottom = null;
    target.rlTop = null;
    target.rlBottom = null;
  }
}
