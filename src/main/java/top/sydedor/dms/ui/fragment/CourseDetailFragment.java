/*
 * Shows a lesson's name, introduction and teacher list inside the course detail screen. initViews
 * reads the lesson id, asks the presenter for the lesson detail and wires a DetailTeacherAdapter
 * to the teachers list; showDetail later fills the two text views and refills that same list. The
 * close icon does not act locally but posts a CourseDetailEvent on the shared app bus for whatever
 * subscriber handles it.
 */
package top.sydedor.dms.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.event.CourseDetailEvent;
import top.sydedor.dms.model.pojo.LessonDetail;
import top.sydedor.dms.model.pojo.Teacher;
import top.sydedor.dms.ui.adapter.DetailTeacherAdapter;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.CourseDetailDetailMvpView;
import top.sydedor.dms.ui.presenter.CourseDetailDetailPresenter;

/**
 * 课程详情----课程内容
 *
 */

public class CourseDetailFragment
    extends BaseFragment<CourseDetailDetailMvpView, CourseDetailDetailPresenter>
    implements CourseDetailDetailMvpView {

  @BindView(R.id.txt_coursename) TextView txtCourseName;
  @BindView(R.id.txt_coursesummary) TextView txtCourseSummary;
  @BindView(R.id.img_close) ImageView imgClose;
  @BindView(R.id.recycler) RecyclerView recyclerView;

  /**
   * Changed only in place with clear and addAll, never reassigned, since the adapter is built with
   * this list.
   */
  private List<Teacher> teachers = new ArrayList<>();
  private DetailTeacherAdapter mAdapter;

  private int lessonId = 0;

  @Override
  protected int getContentViewId() {
    return R.layout.frag_course_detail;
  }

  @Override
  protected void initViews() {
    // The fragment must be given an arguments Bundle; a missing lessonId reads as 0.
    lessonId = getArguments().getInt("lessonId");
    mPresenter.fetchDetail(lessonId);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mAdapter = new DetailTeacherAdapter(getContext(), teachers);
    recyclerView.setAdapter(mAdapter);

    imgClose.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppService.getBus().post(new CourseDetailEvent(0));
      }
    });
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override
  protected CourseDetailDetailMvpView obtainMvpView() {
    return this;
  }

  @Override
  protected CourseDetailDetailPresenter obtainPresenter() {
    mPresenter = new CourseDetailDetailPresenter();
    return mPresenter;
  }

  @Override
  public void showDetail(LessonDetail lessonDetail) {
    txtCourseName.setText(lessonDetail.getLesson().getName());
    // A null or empty intro shows the placeholder text instead.
    if (TextUtils.isEmpty(lessonDetail.getLesson().getIntro())) {
      txtCourseSummary.setText("暂无介绍");
    } else {
      txtCourseSummary.setText(lessonDetail.getLesson().getIntro());
    }

    // A null or empty teacher list leaves the previously shown teachers in place rather than
    // clearing them.
    if (lessonDetail.getTeachers() != null && !lessonDetail.getTeachers().isEmpty()) {
      teachers.clear();
      teachers.addAll(lessonDetail.getTeachers());
      mAdapter.notifyDataSetChanged();
    }
  }

}
