/*
 * Finds the three text views of an answer row inside the source view and stores them on the
 * holder; unbind clears them again. findRequiredViewAsType throws if an id is missing or the view
 * found is not a TextView, so a bad layout fails when the holder is created.
 */
package top.sydedor.dms.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renterel.dms.R;

public class ExerciseAnswerAdapter$AnswerViewHolder_ViewBinding implements Unbinder {
  private ExerciseAnswerAdapter.AnswerViewHolder target;

  @UiThread
  public ExerciseAnswerAdapter$AnswerViewHolder_ViewBinding(
      ExerciseAnswerAdapter.AnswerViewHolder target, View source) {
    this.target = target;

    target.txtPosition = Utils.findRequiredViewAsType(source, R.id.txt_position, "field 'txtPosition'", TextView.class);
    target.txtChoice = Utils.findRequiredViewAsType(source, R.id.txt_choice, "field 'txtChoice'", TextView.class);
    target.unLine = Utils.findRequiredViewAsType(source, R.id.un_line, "field 'unLine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseAnswerAdapter.AnswerViewHolder target = this.target;
    // Target is set to null on the first call, so a second unbind throws; call it at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtPosition = null;
    target.txtChoice = null;
    target.unLine = null;
  }
}
