/*
 * A settings screen whose row taps all reach the one onClick switch, which tells them apart by
 * view id. Five rows open other screens through CommonUtil.startActivity, passing the tapped view
 * and no extras. The cache row empties the app's cache directory through the recursive
 * deleteFiles. The logout button zeroes the "time_stamp" config, calls GenApplication.clear() and
 * then opens LoginActivity.
 */
package top.sydedor.dms.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import java.io.File;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.SettingMvpView;
import top.sydedor.dms.ui.presenter.SettingPresenter;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * @describe 系统设置：账号相关的入口、清除缓存和退出登录
 */
public class SettingActivity extends BaseActivity<SettingMvpView, SettingPresenter> implements SettingMvpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.rl_bind)
    RelativeLayout rlBind;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.rl_useCode)
    RelativeLayout rlUseCode;
    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    @BindView(R.id.rl_cleanCache)
    RelativeLayout rlCleanCache;
    @BindView(R.id.btn_loginOut)
    Button btnLoginOut;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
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
        txtTitle.setText(R.string.system_setting);
        // Every listener here is this activity, so adding a row needs a listener here and a
        // matching case in onClick.
        rlPassword.setOnClickListener(this);
        rlBind.setOnClickListener(this);
        rlCoupon.setOnClickListener(this);
        rlUseCode.setOnClickListener(this);
        rlInvite.setOnClickListener(this);
        rlCleanCache.setOnClickListener(this);
        btnLoginOut.setOnClickListener(this);
    }

    @Override
    protected SettingMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected SettingPresenter obtainPresenter() {
        mPresenter = new SettingPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_password:
                CommonUtil.startActivity(this, rlPassword, ResetPwdActivity.class, null);
                break;
            case R.id.rl_bind:
                CommonUtil.startActivity(this, rlBind, BindActivity.class, null);
                break;
            case R.id.rl_coupon:
                CommonUtil.startActivity(this, rlCoupon, CouponActivity.class, null);
                break;
            case R.id.rl_useCode:
                CommonUtil.startActivity(this, rlUseCode, UseCodeActivity.class, null);
                break;
            case R.id.rl_invite:
                CommonUtil.startActivity(this, rlInvite, InviteActivity.class, null);
                break;
            case R.id.rl_cleanCache:
                // The toast appears whatever the outcome, since the results of the File.delete
                // calls are not checked.
                deleteFiles(getCacheDir());
                CommonUtil.showToastTip("缓存已清除");
                break;
            case R.id.btn_loginOut:
                // Same as ResetPwdActivity.resetSucceed: the next launch asks for a login again.
                AppService.getPreferencesHelper().saveConfig("time_stamp", 0L);
                // The config is zeroed before GenApplication.clear() runs and before LoginActivity
                // opens.
                GenApplication.clear();
                CommonUtil.startActivity(this, btnLoginOut, LoginActivity.class, null);
                break;
        }
    }

    /**
     * Deletes what dir holds; dir itself stays.
     */
    private static void deleteFiles(File dir) {
        // listFiles gives null when dir is not a directory or cannot be read, and that ends this
        // call without doing anything.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A subdirectory is emptied before its own delete, because File.delete does not remove
            // a directory that still has entries; for cache/a/b.txt, b.txt goes first and then a.
            if (file.isDirectory()) {
                deleteFiles(file);
            }
            file.delete();
        }
    }
}
