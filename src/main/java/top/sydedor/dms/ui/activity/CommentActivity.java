/*
 * Lets the user comment on one lesson. The lesson id comes from the launching intent, and the
 * confirm button posts the trimmed text through the presenter. onPostComment shows a tip and
 * closes the screen.
 */
package top.sydedor.dms.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import top.sydedor.dms.model.pojo.Comment;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.CommentMvpView;
import top.sydedor.dms.ui.presenter.CommentPresenter;
import top.sydedor.dms.ui.widget.ClearableEditText;

public class CommentActivity extends BaseActivity<CommentMvpView,CommentPresenter> implements CommentMvpView{


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edt_content)
    ClearableEditText edtContent;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private int mLessonId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initViews() {
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtTitle.setText(R.string.comment);
        // Needs the launching intent to carry extras; a missing lessonId key reads as 0.
        mLessonId = getIntent().getExtras().getInt("lessonId");
        // The activity itself is the listener, and onClick tells clicks apart by view id.
        btnConfirm.setOnClickListener(this);
    }

    @Override
    protected CommentMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected CommentPresenter obtainPresenter() {
        mPresenter = new CommentPresenter();return mPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:
                // Trimming means text made only of whitespace counts as empty, so it gets the tip
                // and nothing is sent.
                String content = edtContent.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    showTipMessage("请输入评论内容");
                }else{
                    mPresenter.postComment(content,mLessonId,1);
                }
                break;
        }
    }

    @Override
    public void onPostComment(Comment comment) {
        showTipMessage("评论提交成功");
        finish();
    }
}
