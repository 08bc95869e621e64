/*
 * Lets the user attach an email address by requesting a code and then submitting the address with
 * that code. The fetch button checks the address and asks the presenter to send a code. When the
 * presenter reports success through sendCode, a 60-second countdown disables that button. The save
 * button checks again and calls bindMail, and bindSucceed closes the screen.
 */
package top.sydedor.dms.ui.activity;

import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.BindMailMvpView;
import top.sydedor.dms.ui.presenter.BindMailPresenter;
import top.sydedor.dms.ui.widget.ClearableEditText;
import top.sydedor.dms.util.common.CommonUtil;

public class BindMailActivity extends BaseActivity<BindMailMvpView, BindMailPresenter> implements BindMailMvpView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_account)
    ClearableEditText editAccount;
    @BindView(R.id.edit_sms_code)
    ClearableEditText editCode;
    @BindView(R.id.btn_fetch_sms_code)
    TextView fetchCode;
    @BindView(R.id.txt_save)
    TextView txtSave;
    /**
     * Created in initViews, started only from sendCode, and cancelled in onDestroy.
     */
    private CountDownTimer mTimer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_bindmail;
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
        txtTitle.setText("绑定邮箱");
        // Runs 60000 ms with 1000 ms ticks. The label shows whole seconds left, e.g. 45300 ms
        // gives 45 because of integer division.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                fetchCode.setEnabled(false);
                fetchCode.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                fetchCode.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                fetchCode.setEnabled(true);
                fetchCode.setText(R.string.sms_code_fetch);
                fetchCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        };
        fetchCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = editAccount.getText().toString().trim();
                // The address is validated before any request, so an invalid one only shows a
                // toast.
                if (!CommonUtil.isEmail(email)) {
                    CommonUtil.showToastTip("请输入正确的邮箱");
                } else {
                    mPresenter.sendCode(email);
                }
            }
        });
        txtSave.setOnClickListener(this);
    }

    @Override
    protected BindMailMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected BindMailPresenter obtainPresenter() {
        mPresenter = new BindMailPresenter();
        return mPresenter;
    }

    /**
     * Only the save button uses this listener. A bad email shows a toast, while a valid email with
     * an empty code does nothing and shows no message.
     */
    @Override
    public void onClick(View v) {
        String email = editAccount.getText().toString().trim();
        String code = editCode.getText().toString().trim();
        if (!CommonUtil.isEmail(email)) {
            CommonUtil.showToastTip("请输入正确的邮箱");
        } else if (!TextUtils.isEmpty(code)) {
            mPresenter.bindMail(email, code);
        }
    }

    @Override
    public void bindSucceed() {
        finish();
    }

    @Override
    public void sendCode() {
        mTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching views after the activity is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
