/*
 * Feedback form: the submit click reads the trimmed feedback and contact texts and rejects empty
 * feedback with a toast. Otherwise it hands both texts to FeedbackPresenter.feedback. The
 * presenter answers through feedbackSucceed, which thanks the user and closes the screen.
 */
package top.sydedor.dms.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.FeedbackMvpView;
import top.sydedor.dms.ui.presenter.FeedbackPresenter;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * @describe 意见反馈
 */
public class FeedbackActivity extends BaseActivity<FeedbackMvpView, FeedbackPresenter> implements FeedbackMvpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_feedback)
    EditText editFeedback;
    @BindView(R.id.edit_contact)
    EditText editContact;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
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
        txtTitle.setText(R.string.suggestion_feedback);
        // The activity itself is the click listener; submit is the only view that uses it.
        btnSubmit.setOnClickListener(this);
    }

    @Override
    protected FeedbackMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected FeedbackPresenter obtainPresenter() {
        mPresenter = new FeedbackPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        // Trimming means text made only of spaces counts as empty.
        String content = editFeedback.getText().toString().trim();
        // The contact may be empty; only the feedback content is required.
        String contact = editContact.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            CommonUtil.showToastTip("请输入反馈内容");
            return;
        }
        mPresenter.feedback(content, contact);
    }

    @Override
    public void feedbackSucceed() {
        CommonUtil.showToastTip("感谢您的反馈");
        // Only the success callback closes the screen, so the typed text stays in place until the
        // presenter reports success.
        finish();
    }
}
