package top.sydedor.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.LoginMvpView;
import top.sydedor.dms.ui.presenter.LoginPresenter;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * Phone and password sign-in, with entries to registration and the forgotten password.
 */
public class LoginActivity extends BaseActivity<LoginMvpView, LoginPresenter> implements LoginMvpView {
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.txt_register)
    TextView txtRegister;
    @BindView(R.id.txt_forget)
    TextView txtForget;
    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.img_weibo)
    ImageView imgWeibo;
    @BindView(R.id.img_qq)
    ImageView imgQq;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        btnLogin.setOnClickListener(this);
        txtRegister.setOnClickListener(this);
        txtForget.setOnClickListener(this);
    }

    @Override
    protected LoginMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected LoginPresenter obtainPresenter() {
        mPresenter = new LoginPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                String phone = edtPhone.getText().toString().trim();
                String pwd = edtPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showTipMessage("请输入手机号");
                } else if (TextUtils.isEmpty(pwd)) {
                    showTipMessage("请输入密码");
                } else {
                    mPresenter.login(phone, pwd);
                }
                break;
            case R.id.txt_register:
                Bundle bundle = new Bundle();
                bundle.putInt("status", 0);
                CommonUtil.startActivity(this, txtRegister, RegisterActivity.class, bundle);
                break;
            case R.id.txt_forget:
                CommonUtil.startActivity(this, txtForget, FetchPwdActivity.class, null);
                break;
        }
    }

    @Override
    public void loginSuccess() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Called by LoginPresenter as (socialId, socialUnionId, socialType, nickname, avatar, intro).
     */
    @Override
    public void bindPhone(String socialId, String socialUnionId, int socialType, String nickname, String avatar, String intro) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", 1);
        bundle.putString("socialId", socialId);
        bundle.putString("unionId", socialUnionId);
        bundle.putInt("socialType", socialType);
        bundle.putString("nickname", nickname);
        bundle.putString("avatar", avatar);
        bundle.putString("intro", intro);
        CommonUtil.startActivity(this, btnLogin, RegisterActivity.class, bundle);
    }
}
