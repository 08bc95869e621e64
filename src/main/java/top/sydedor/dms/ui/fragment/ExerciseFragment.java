/*
 * Shows one exercise and grades the learner's answer. The host must call setExercise before the
 * view is built, because initViews does nothing when mExercise is null. initViews fills the title
 * and cover, picks the choice list or text entry by exercise type, and restores the answered or
 * unanswered state from done. The confirm button then either grades the answer and sets done, or,
 * once done, asks the hosting ExerciseActivity for the next page. Choices are shown through
 * ExerciseAnswerAdapter over choiceList, and the selected one is read back from that list by
 * position.
 */
package top.sydedor.dms.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Exercise;
import top.sydedor.dms.model.pojo.ExerciseChoice;
import top.sydedor.dms.ui.activity.ExerciseActivity;
import top.sydedor.dms.ui.adapter.ExerciseAnswerAdapter;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.ExerciseMvpView;
import top.sydedor.dms.ui.presenter.ExercisePresenter;
import top.sydedor.dms.ui.widget.ClearableEditText;

/**
 * 练习题
 *
 */

public class ExerciseFragment
    extends BaseFragment<ExerciseMvpView, ExercisePresenter> implements ExerciseMvpView {

  @BindView(R.id.txt_title) TextView txtTitle;
  @BindView(R.id.img_cover) ImageView imgCover;

  @BindView(R.id.recycler_choice) RecyclerView recyclerChoice;
  @BindView(R.id.fl_answer) FrameLayout flAnswer;
  @BindView(R.id.ll_write) LinearLayout llWrite;
  @BindView(R.id.edit_answer) ClearableEditText editAnswer;
  @BindView(R.id.txt_result) TextView txtResult;
  @BindView(R.id.ll_result) LinearLayout llResult;
  @BindView(R.id.txt_analysis) TextView txtAnalysis;
  @BindView(R.id.btn_confirm) Button btnConfirm;
  Unbinder unbinder;
  Unbinder unbinder1;

  private ExerciseAnswerAdapter mAdapter;
  /**
   * Backing list of mAdapter, rebuilt from mExercise's options each time initViews runs; grading
   * reads the selection from it by index.
   */
  private List<ExerciseChoice> choiceList = new ArrayList<>();

  private Exercise mExercise;
  /**
   * Stays true across a rebuilt view, so initViews then shows the analysis and the next-question
   * button instead of the post button.
   */
  private boolean done = false;

  @Override
  protected int getContentViewId() {
    return R.layout.frag_exercise;
  }

  @Override
  protected void initViews() {
    if (mExercise != null) {
      txtTitle.setText(mExercise.getExercise().getName());
      // The cover image is loaded only when the exercise has a non-empty image URL; otherwise
      // imgCover keeps its layout content.
      if (!TextUtils.isEmpty(mExercise.getExercise().getImg())) {
        Glide.with(getContext()).load(mExercise.getExercise().getImg()).into(imgCover);
      }

      LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
      recyclerChoice.setLayoutManager(layoutManager);
      mAdapter = new ExerciseAnswerAdapter(getContext(), choiceList);
      recyclerChoice.setAdapter(mAdapter);

      // Cleared before filling so a second initViews does not show the options twice.
      choiceList.clear();
      switch (mExercise.getExercise().getType()) {
        case 0: // 选择题
          llWrite.setVisibility(View.GONE);
          recyclerChoice.setVisibility(View.VISIBLE);

          choiceList.addAll(mExercise.getOptions());
          mAdapter.notifyDataSetChanged();
          break;
        case 1: // 判断
          llWrite.setVisibility(View.GONE);
          recyclerChoice.setVisibility(View.VISIBLE);

          if (mExercise.getOptions() == null) {
            mExercise.setOptions(new ArrayList<>());
          }

          // Judgement questions get two fixed choices: index 0 is "正确" and index 1 is "错误". The
          // grading below relies on this order. Deleted 0 starts each one unmarked. They are added
          // once, so a rebuilt view shows the same two.
          ExerciseChoice trueChoice = new ExerciseChoice();
          trueChoice.setContent("正确");
          trueChoice.setDeleted(0);

          ExerciseChoice falseChoice = new ExerciseChoice();
          falseChoice.setContent("错误");
          falseChoice.setDeleted(0);

          if (mExercise.getOptions().isEmpty()) {
            mExercise.getOptions().add(trueChoice);
            mExercise.getOptions().add(falseChoice);
          }

          choiceList.addAll(mExercise.getOptions());
          mAdapter.notifyDataSetChanged();
          break;
        // Types 2 and 3 take a typed answer and hide the choice list; any other type leaves both
        // views as the layout sets them.
        case 2:
        case 3:
          llWrite.setVisibility(View.VISIBLE);
          recyclerChoice.setVisibility(View.GONE);
          break;
      }

      // Restores the screen from done: unanswered shows the post button with answering enabled,
      // answered shows the analysis and the next-question label and disables flAnswer.
      if (!done) {
        llResult.setVisibility(View.GONE);
        btnConfirm.setText(R.string.post);
        flAnswer.setEnabled(true);
      } else {
        llResult.setVisibility(View.VISIBLE);
        txtAnalysis.setText(mExercise.getExercise().getAnalysis());
        btnConfirm.setText("下一题");
        flAnswer.setEnabled(false);
      }

      btnConfirm.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // Once answered, the button only advances; the cast requires the host to be
          // ExerciseActivity.
          if (done) {
            ((ExerciseActivity) getActivity()).nextPage();
          } else {
            // -1 means no choice is marked; if it stays -1 the click ends with a prompt and
            // nothing is graded.
            int selectAnswer = -1;
            String answer = null;

            switch (mExercise.getExercise().getType()) {
              case 0:
                txtResult.setVisibility(View.VISIBLE);
                // the selected choice is marked with deleted == 11
                for (int i = 0; i < choiceList.size(); i++) {
                  if (choiceList.get(i).getDeleted() == 11) {
                    selectAnswer = i;
                  }
                }

                if (selectAnswer == -1) {
                  showTipMessage("请选择一个答案");
                  return;
                }

                // Maps choice position to a letter, so index 2 becomes C; positions past 3 become
                // a blank that is compared like any other answer.
                switch (selectAnswer) {
                  case 0:
                    answer = "A";
                    break;
                  case 1:
                    answer = "B";
                    break;
                  case 2:
                    answer = "C";
                    break;
                  case 3:
                    answer = "D";
                    break;
                  default:
                    answer = " ";
                    break;
                }

                // Compared ignoring case, so a stored answer of c matches the selection at index
                // 2.
                if (answer.toLowerCase().equals(mExercise.getExercise().getAnswer().toLowerCase())) {
                  txtResult.setText("答案正确");
                } else {
                  txtResult.setText("答案错误");
                }
                break;
              case 1:
                txtResult.setVisibility(View.VISIBLE);
                for (int i = 0; i < choiceList.size(); i++) {
                  if (choiceList.get(i).getDeleted() == 11) {
                    selectAnswer = i;
                  }
                }

                if (selectAnswer == -1) {
                  showTipMessage("请选择一个答案");
                  return;
                }

                // Maps the two fixed judgement positions to their text, matching the order set up
                // in initViews.
                switch (selectAnswer) {
                  case 0:
                    answer = "正确";
                    break;
                  case 1:
                    answer = "错误";
                    break;
                  default:
                    answer = " ";
                    break;
                }

                if (answer.toLowerCase().equals(mExercise.getExercise().getAnswer().toLowerCase())) {
                  txtResult.setText("答案正确");
                } else {
                  txtResult.setText("答案错误");
                }
                break;
              case 2:
              case 3:
                // Typed answers are trimmed and only checked for being non-empty; no right or
                // wrong text is shown, only the analysis.
                answer = editAnswer.getText().toString().trim();
                if (TextUtils.isEmpty(answer)) {
                  showTipMessage("请填写答案");
                  return;
                }

                txtResult.setVisibility(View.GONE);
                break;
            }

            // Reached only when an answer was given, since each empty case returned above, or when
            // the type is not 0 to 3, which marks done without grading.
            txtAnalysis.setText(mExercise.getExercise().getAnalysis());

            // Setting done makes the next click call nextPage.
            done = true;
            btnConfirm.setText("下一题");
            llResult.setVisibility(View.VISIBLE);
          }
        }
      });
    }
  }

  @Override public void initExercises(List<Exercise> exercises) {

  }

  public void setExercise(Exercise exercise) {
    mExercise = exercise;
  }

  @Override
  protected ExerciseMvpView obtainMvpView() {
    return this;
  }

  @Override
  protected ExercisePresenter obtainPresenter() {
    mPresenter = new ExercisePresenter();
    return mPresenter;
  }

}
