/*
 * Shows a lesson's comments and likes (Zan items) in one list. initViews reads the lesson id and
 * two starting counts from the arguments, wraps them with two empty lists in a DetailComment, and
 * hands that object to a DetailCommentAdapter. It then asks the presenter for the lesson detail,
 * the comments and the zans. Each presenter callback changes the same DetailComment and calls
 * notifyDataSetChanged, so the adapter reads only that one shared object.
 */
package top.sydedor.dms.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Comment;
import top.sydedor.dms.model.pojo.DetailComment;
import top.sydedor.dms.model.pojo.LessonDetail;
import top.sydedor.dms.model.pojo.Zan;
import top.sydedor.dms.ui.adapter.DetailCommentAdapter;
import top.sydedor.dms.ui.base.BaseFragment;
import top.sydedor.dms.ui.mvpview.CourseCommentMvpView;
import top.sydedor.dms.ui.presenter.CourseCommentPresenter;

/**
 * 课程详情----评论
 *
 */

public class CourseCommentFragment
    extends BaseFragment<CourseCommentMvpView, CourseCommentPresenter>
    implements CourseCommentMvpView {

  @BindView(R.id.recycler) RecyclerView recyclerView;

  private DetailCommentAdapter commentAdapter;
  private DetailComment detailComment;

  private List<Zan> zans = new ArrayList<>();
  private List<Comment> comments = new ArrayList<>();

  private int lessonId = 0;
  private int zanNum = 0;
  private int commentNum = 0;

  @Override protected int getContentViewId() {
    return R.layout.frag_course_comment;
  }

  @Override protected void initViews() {
    // getArguments must be non-null here; keys absent from the Bundle read as 0, so a missing
    // zannum or commentnum shows a count of 0 until showDetail arrives.
    lessonId = getArguments().getInt("lessonId");
    zanNum = getArguments().getInt("zannum");
    commentNum = getArguments().getInt("commentnum");

    detailComment = new DetailComment();
    detailComment.setZans(zans);
    detailComment.setComments(comments);
    detailComment.setZanNum(zanNum);
    detailComment.setCommentNum(commentNum);

    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    commentAdapter = new DetailCommentAdapter(getContext(), detailComment, lessonId);
    recyclerView.setAdapter(commentAdapter);

    // The requests go out only after the adapter is set, because each callback calls
    // notifyDataSetChanged on it; comments are requested with 0 and 15, zans with 0 and 8.
    mPresenter.fetchDetail(lessonId);
    mPresenter.fetchComments(lessonId, 0, 15);
    mPresenter.fetchZans(lessonId, 0, 8);
  }

  @Override public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onResume() {
    super.onResume();
  }

  @Override protected CourseCommentMvpView obtainMvpView() {
    return this;
  }

  @Override protected CourseCommentPresenter obtainPresenter() {
    mPresenter = new CourseCommentPresenter();
    return mPresenter;
  }

  @Override public void showDetail(LessonDetail lessonDetail) {
    // Takes the like and comment totals from the fetched lesson's upNum and rateNum.
    detailComment.setZan(lessonDetail.getLesson().getUpNum());
    detailComment.setComment(lessonDetail.getLesson().getRateNum());
    commentAdapter.notifyDataSetChanged();
  }

  @Override public void onPostComment(Comment comment) {

  }

  @Override public void showZan(List<Zan> zan) {
    detailComment.updateZan(zan);
    commentAdapter.notifyDataSetChanged();
  }

  @Override public void showComment(List<Comment> comment) {
    detailComment.updateComment(comment);
    commentAdapter.notifyDataSetChanged();
  }

}
