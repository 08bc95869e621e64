/*
 * Runs one screen in two modes, chosen by the "status" intent extra: 1 binds a phone number to a
 * social login, and any other value registers a new account. Getting an SMS code takes two steps.
 * The fetch button first asks the presenter for an image code, and the beforeFetchSms callback
 * shows that image in a dialog. Confirming the dialog sends the phone, a mode code and the typed
 * image code to fetchSmsCode. After that, startSMSCodeTimer starts a 60-second lockout on the
 * fetch button. The register button checks the fields and then calls register or bindPhone, and
 * startToMainActivity is the success callback that opens BaseInfo2Activity.
 */
package top.sydedor.dms.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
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

import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.RegisterMvpView;
import top.sydedor.dms.ui.presenter.RegisterPresenter;
import top.sydedor.dms.ui.widget.ClearableEditText;
import top.sydedor.dms.util.common.CommonUtil;
import top.sydedor.dms.util.common.ValidationUtil;

public class RegisterActivity extends BaseActivity<RegisterMvpView, RegisterPresenter> implements RegisterMvpView {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_account)
    ClearableEditText editAccount;
    @BindView(R.id.edit_sms_code)
    ClearableEditText editSmsCode;
    @BindView(R.id.btn_fetch_sms_code)
    TextView btnFetchSmsCode;
    @BindView(R.id.edit_password)
    ClearableEditText editPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;

    private CountDownTimer mTimer;
    private AlertDialog mRCodeAlert;
    private ImageView mImageCode;
    private EditText mEditCode;
    /**
     * 0 means register mode. initViews only switches to bind mode for exactly 1, and a missing
     * "status" key reads as 0.
     */
    private int status = 0;
    /**
     * This field and the social fields below it are only filled in bind mode. They are passed
     * unchanged to bindPhone and stay null or 0 when registering.
     */
    private String socialId;
    private String nickname;
    private String avatar;
    private String intro;
    private int socialType;
    private String unionId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViews() {
        // getExtras() returns null when the intent carries no extras, so whatever starts this
        // screen must always supply a bundle.
        status = getIntent().getExtras().getInt("status");
        if (status == 1) {
            txtTitle.setText("绑定手机");
            btnRegister.setText("确认绑定");
            socialId = getIntent().getExtras().getString("socialId");
            nickname = getIntent().getExtras().getString("nickname");
            avatar = getIntent().getExtras().getString("avatar");
            intro = getIntent().getExtras().getString("intro");
            socialType = getIntent().getExtras().getInt("socialType");
            unionId = getIntent().getExtras().getString("unionId");
        } else {
            txtTitle.setText("注册");
            btnRegister.setText("确定");
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onBackPressed();
            }
        });
        btnRegister.setOnClickListener(this);
        btnFetchSmsCode.setOnClickListener(this);
        // Counts down 60000 ms in 1000 ms ticks and shows whole seconds left, so 59000 ms shows
        // 59. The button stays disabled until onFinish restores its label, colour and enabled
        // state.
        mTimer = new CountDownTimer(60000, 1000) {
            @Override public void onTick(long l) {
                btnFetchSmsCode.setEnabled(false);
                btnFetchSmsCode.setTextColor(getResources().getColor(R.color.white));
                btnFetchSmsCode.setText(l / 1000 + "秒");
            }

            @Override public void onFinish() {
                btnFetchSmsCode.setEnabled(true);
                btnFetchSmsCode.setText(R.string.sms_code_fetch);
                btnFetchSmsCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        };
        // Inflated once with no parent and reused for every image-code prompt, so mImageCode and
        // mEditCode always point at the views inside this one dialog.
        View rCodeRoot = LayoutInflater.from(this).inflate(R.layout.alert_random_code, null, false);
        mImageCode = rCodeRoot.findViewById(R.id.img_code);
        mEditCode = rCodeRoot.findViewById(R.id.edit_code);
        mRCodeAlert = new AlertDialog.Builder(this).setView(rCodeRoot)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialogInterface, int i) {
                        int code;
                        // Turns the screen mode into the code type sent with the SMS request: 0
                        // when registering, 1 for any other status.
                        if (status == 0) {
                            code = 0;
                        } else {
                            code = 1;
                        }
                        String rCode = mEditCode.getText().toString().trim();
                        String phone = editAccount.getText().toString().trim();
                        mPresenter.fetchSmsCode(phone, code, rCode);
                        // Clears the typed image code so the next prompt starts empty, even if the
                        // request fails.
                        mEditCode.setText("");
                        dialogInterface.dismiss();
                    }
                })
                .create();
    }

    @Override protected RegisterMvpView obtainMvpView() {
        return this;
    }

    @Override protected RegisterPresenter obtainPresenter() {
        mPresenter = new RegisterPresenter();
        return mPresenter;
    }

    /**
     * Both buttons share this handler, so a non-empty, well-formed phone number is required before
     * either action goes ahead.
     */
    @Override public void onClick(View view) {
        String phone = editAccount.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showTipMessage("请输入手机号");
            return;
        }
        if (!ValidationUtil.isPhoneNumber(phone)) {
            showTipMessage("手机号码格式不正确");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_fetch_sms_code:
                // Does not send an SMS directly. It fetches the image code first, and the SMS
                // request only follows from the dialog's confirm button.
                mPresenter.fetchRCode(phone);
                break;
            case R.id.btn_register:
                String smsCode = editSmsCode.getText().toString().trim();
                String pwd = editPassword.getText().toString().trim();
                if (TextUtils.isEmpty(smsCode)) {
                    showTipMessage("请输入短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showTipMessage("请输入密码");
                    return;
                }
                // The argument order differs between the two calls. register takes (phone, pwd,
                // smsCode, null), while bindPhone takes smsCode before pwd and then the social
                // profile fields saved in initViews.
                if (status == 0) {
                    mPresenter.register(phone, pwd, smsCode, null);
                } else {
                    mPresenter.bindPhone(phone, smsCode, pwd, socialId, unionId, socialType, nickname, avatar, intro);
                }
                break;
        }
    }

    @Override public void startToMainActivity() {
        GenApplication.clear();
        Bundle bundle = new Bundle();
        // Opens BaseInfo2Activity with the extras status 1 and grade 1.
        bundle.putInt("status", 1);
        bundle.putInt("grade", 1);
        CommonUtil.startActivity(this, btnRegister, BaseInfo2Activity.class, bundle);
    }

    @Override public void startSMSCodeTimer() {
        showTipMessage("发送成功");
        mTimer.start();
    }

    /**
     * Puts the new image in the shared dialog and shows it, then clears any text left over from an
     * earlier prompt.
     */
    @Override public void beforeFetchSms(Bitmap bitmap) {
        mImageCode.setImageBitmap(bitmap);
        mRCodeAlert.show();
        mEditCode.setText("");
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching this screen's views after it is
        // destroyed. The null check covers destruction before initViews has created the timer.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
