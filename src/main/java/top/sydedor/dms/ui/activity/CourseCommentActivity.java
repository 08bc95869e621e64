/*
 * Displays a lesson's comments in a RecyclerView and lets the user post a new one through a
 * dialog. initViews reads the lesson id from the launching intent, seeds a DetailComment with
 * empty like and comment lists and zero counts, and asks the presenter for the lesson detail and
 * its comments. Presenter results come back through showDetail, showZan and showComment, which
 * each update the shared DetailComment and then refresh the adapter. Text typed in
 * CommentDialogFragment arrives in setCommentText, which checks it before asking the presenter to
 * post it.
 */
package top.sydedor.dms.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.model.pojo.Comment;
import top.sydedor.dms.model.pojo.DetailComment;
import top.sydedor.dms.model.pojo.LessonDetail;
import top.sydedor.dms.model.pojo.Zan;
import top.sydedor.dms.ui.adapter.DetailItemCommentAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.CourseCommentMvpView;
import top.sydedor.dms.ui.presenter.CourseCommentPresenter;
import top.sydedor.dms.ui.widget.CommentDialogFragment;
import top.sydedor.dms.ui.widget.DialogFragmentDataCallback;

public class CourseCommentActivity extends BaseActivity<CourseCommentMvpView, CourseCommentPresenter>
                                   implements CourseCommentMvpView, DialogFragmentDataCallback{
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.img_back)
    ImageView imgBack;

    private DetailItemCommentAdapter commentAdapter;
    /**
     * Shared by the adapter and every presenter callback; all incoming data is written here before
     * the list is redrawn.
     */
    private DetailComment detailComment;
    private List<Zan> zans = new ArrayList<>();
    private List<Comment> comments = new ArrayList<>();
    /**
     * Set from the intent extra "lessonId" in initViews and reused for every fetch and post; it is
     * 0 only before that point.
     */
    private int lessonId = 0;
    private int zanNum = 0;
    private int commentNum = 0;
    private CommentDialogFragment mCommentDialogFragment;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_comment;
    }

    @Override
    protected void initViews() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtTitle.setText("评论");
        lessonId = getIntent().getExtras().getInt("lessonId");
        detailComment = new DetailComment();
        detailComment.setZans(zans);
        detailComment.setComments(comments);
        detailComment.setZanNum(zanNum);
        detailComment.setCommentNum(commentNum);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the comment list held by detailComment, so changes made through
        // detailComment are what notifyDataSetChanged redraws.
        commentAdapter = new DetailItemCommentAdapter(this, detailComment.getComments());
        recyclerView.setAdapter(commentAdapter);
        // Both requests go through mPresenter, so it must already be set when initViews runs.
        // Comments are requested once, with the arguments 0 and 15; no other fetch appears in this
        // class.
        mPresenter.fetchDetail(lessonId);
        mPresenter.fetchComments(lessonId, 0, 15);
        // A single dialog instance is created here and reused on every tap of the input bar, with
        // its hint set again before each show.
        mCommentDialogFragment = new CommentDialogFragment();
        rlInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCommentDialogFragment.setEditHint("此刻的想法......");
                mCommentDialogFragment.show(getFragmentManager(),"CommentDialogFragment");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected CourseCommentMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CourseCommentPresenter obtainPresenter() {
        mPresenter = new CourseCommentPresenter();
        return mPresenter;
    }

    @Override
    public void showDetail(LessonDetail lessonDetail) {
        // Copies the lesson's up count and rate count into detailComment, then redraws so the
        // adapter picks up the new numbers.
        detailComment.setZan(lessonDetail.getLesson().getUpNum());
        detailComment.setComment(lessonDetail.getLesson().getRateNum());
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPostComment(Comment comment) {
        showTipMessage("评论提交成功");
    }

    @Override
    public void showZan(List<Zan> zan) {
        detailComment.updateZan(zan);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showComment(List<Comment> comment) {
        detailComment.updateComment(comment);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setCommentText(String commentTextTemp) {
        // Trimming first makes input of only spaces count as empty. For example, "   " shows the
        // tip, while " hi " is posted as "hi" together with lessonId and the fixed value 1.
        if(!TextUtils.isEmpty(commentTextTemp.trim())){
            mPresenter.postComment(commentTextTemp.trim(), lessonId, 1);
        }else {
            showTipMessage("请输入评论内容");
        }
    }
}
