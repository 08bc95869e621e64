/*
 * Lets a user reset a password by phone: the phone number is checked, an image code is shown in a
 * dialog, an SMS code is requested together with that image code, and a new password is submitted
 * with the SMS code. Clicks lead to the presenter's fetchRCode, fetchSmsCode and fetchPwd, and
 * results come back through beforeFetchSms, startSMSCodeTimer and fetchSucceed. initViews must run
 * before these callbacks, because it builds the timer, the dialog and the dialog's image and input
 * views that they use.
 */
package top.sydedor.dms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.FetchPwdMvpView;
import top.sydedor.dms.ui.presenter.FetchPwdPresenter;
import top.sydedor.dms.ui.widget.ClearableEditText;
import top.sydedor.dms.util.common.GenUIUtil;
import top.sydedor.dms.util.common.ValidationUtil;

public class FetchPwdActivity extends BaseActivity<FetchPwdMvpView,FetchPwdPresenter> implements FetchPwdMvpView {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.edit_account)
    ClearableEditText editAccount;
    @BindView(R.id.edit_sms_code)
    ClearableEditText editSmsCode;
    @BindView(R.id.btn_fetch_sms_code)
    TextView btnFetchSmsCode;
    @BindView(R.id.edit_password)
    ClearableEditText editPassword;
    @BindView(R.id.edit_confirm)
    ClearableEditText editConfirm;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Counts down the wait before another SMS code can be requested; created in initViews and
     * cancelled in onDestroy.
     */
    private CountDownTimer mTimer;
    private ImageView mImageCode;
    private EditText mEditCode;

    /**
     * Dialog that holds mImageCode and mEditCode; its confirm button sends the typed image code
     * along with the SMS request.
     */
    private AlertDialog mRCodeAlert;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fetch_pwd;
    }

    @Override
    protected void initViews() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnConfirm.setOnClickListener(this);
        btnFetchSmsCode.setOnClickListener(this);

        // Runs for 60 s with one tick per second. Each tick disables the button and shows the
        // whole seconds left by integer division, e.g. 42500 ms / 1000 = 42, shown as "42秒".
        // onFinish enables the button again and restores its label and colour.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                btnFetchSmsCode.setEnabled(false);
                btnFetchSmsCode.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
                btnFetchSmsCode.setText((millisUntilFinished / 1000 + "秒"));
            }

            @Override
            public void onFinish() {
                btnFetchSmsCode.setEnabled(true);
                btnFetchSmsCode.setText((R.string.sms_code_fetch));
                btnFetchSmsCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        };

        // Inflated with a null parent, so the layout is attached only through the dialog's
        // setView.
        View view = LayoutInflater.from(this).inflate(R.layout.alert_random_code, null, false);
        mImageCode = view.findViewById(R.id.img_code);
        mEditCode = view.findViewById(R.id.edit_code);

        mRCodeAlert = new AlertDialog.Builder(this).setView(view)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        String rCode = mEditCode.getText().toString().trim();
                        String phone = editAccount.getText().toString().trim();

                        // The 1 is passed to the presenter unchanged. The image code field is
                        // cleared afterwards so the next dialog starts empty.
                        mPresenter.fetchSmsCode(phone,1,rCode);
                        mEditCode.setText("");


                        dialogInterface.dismiss();
                    }
                }).create();
    }

    @Override
    protected FetchPwdMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected FetchPwdPresenter obtainPresenter() {
        mPresenter = new FetchPwdPresenter();
        return mPresenter;
    }

    /**
     * Both buttons share this handler, and the phone is checked first. Neither an image code nor a
     * password reset is requested without a non-empty, well-formed number.
     */
    @Override
    public void onClick(View v) {
        String phone = editAccount.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            showTipMessage("请输入手机号");
        } else if (!ValidationUtil.isPhoneNumber(phone)) {
            showTipMessage("手机号码格式不正确");
        } else {
            switch (v.getId()) {
                case R.id.btn_fetch_sms_code:
                    mPresenter.fetchRCode(phone);
                    break;
                case R.id.btn_confirm:
                    String smsCode = editSmsCode.getText().toString().trim();
                    String pwd = editPassword.getText().toString().trim();
                    String confrimPwd = editConfirm.getText().toString().trim();

                    // Each check shows one tip and breaks out, so only the first missing or
                    // mismatched field is reported. Passwords are trimmed before they are
                    // compared, so "abc " and "abc" count as equal.
                    if (TextUtils.isEmpty(smsCode)) {
                        showTipMessage("请输入短信验证码");
                        break;
                    }

                    if (TextUtils.isEmpty(pwd)) {
                        showTipMessage("请输入新密码");
                        break;
                    }

                    if (TextUtils.isEmpty(confrimPwd)) {
                        showTipMessage("请输入确认密码");
                        break;
                    }

                    if (!pwd.equals(confrimPwd)) {
                        showTipMessage("请确认一致的密码");
                        break;
                    }


                    mPresenter.fetchPwd(phone,smsCode,pwd);
                    break;
            }
        }
    }


    /**
     * Called once the SMS request succeeds; starting the timer keeps the button disabled for the
     * next 60 s.
     */
    @Override
    public void startSMSCodeTimer() {
        showTipMessage("发送成功");
        mTimer.start();
    }

    @Override
    public void fetchSucceed() {
        GenUIUtil.showTipDialog(this, "密码修改成功", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
                // The screen closes only after the user dismisses the success dialog.
                finish();
            }
        });
    }

    @Override
    public void beforeFetchSms(Bitmap bitmap) {
        mImageCode.setImageBitmap(bitmap);
        mRCodeAlert.show();
        // Clears the input each time the dialog is shown with a new image.
        mEditCode.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The timer may still be running; cancelling it stops ticks from touching the views of a
        // destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }


}
