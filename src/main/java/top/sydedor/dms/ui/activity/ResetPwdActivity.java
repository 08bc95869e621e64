/*
 * Runs a change-password screen with fields for the old password, the new password and a repeat of
 * the new one. Each field's TextWatcher updates one of three flags, and the confirm button stays
 * dimmed and disabled until all three fields hold non-blank text. A click checks that the two new
 * entries match and then passes the old and new passwords to the presenter. The resetSucceed
 * callback sets the saved "time_stamp" config to 0, calls GenApplication.clear and opens
 * LoginActivity.
 */
package top.sydedor.dms.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.ResetPwdMvpView;
import top.sydedor.dms.ui.presenter.ResetPwdPresenter;
import top.sydedor.dms.ui.widget.ClearableEditText;
import top.sydedor.dms.util.common.CommonUtil;

public class ResetPwdActivity extends BaseActivity<ResetPwdMvpView, ResetPwdPresenter> implements ResetPwdMvpView {
    @BindView(R.id.edit_old)
    ClearableEditText editOld;
    @BindView(R.id.edit_new)
    ClearableEditText editNew;
    @BindView(R.id.edit_renew)
    ClearableEditText editReNew;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_confirm)
    TextView txtConfirm;

    /**
     * Each flag tracks whether one field holds text after trimming. Each watcher sets only its own
     * flag but reads all three.
     */
    private boolean hasOld;
    private boolean hasNew;
    private boolean hasReNew;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_resetpwd;
    }

    @Override
    protected void initViews() {
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                onBackPressed();
            }
        });
        txtTitle.setText("修改密码");
        // The confirm button starts disabled because all three fields are empty when the screen
        // opens.
        txtConfirm.setAlpha(0.54f);
        txtConfirm.setEnabled(false);
        editOld.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override public void afterTextChanged(Editable editable) {
                // Whitespace-only input counts as empty, so "   " leaves the flag false.
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    hasOld = true;
                } else {
                    hasOld = false;
                }
                // Recomputed on every edit, so clearing any one field disables the button again.
                enableBtn(hasOld && hasNew && hasReNew);
            }
        });
        editNew.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    hasNew = true;
                } else {
                    hasNew = false;
                }
                enableBtn(hasOld && hasNew && hasReNew);
            }
        });
        editReNew.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString().trim())) {
                    hasReNew = true;
                } else {
                    hasReNew = false;
                }
                enableBtn(hasOld && hasNew && hasReNew);
            }
        });
        txtConfirm.setOnClickListener(this);
    }

    /**
     * Disabled is shown as 0.54 alpha, and enabled returns it to full opacity.
     */
    private void enableBtn(boolean enable) {
        if (enable) {
            txtConfirm.setAlpha(1.0f);
            txtConfirm.setEnabled(true);
        } else {
            txtConfirm.setAlpha(0.54f);
            txtConfirm.setEnabled(false);
        }
    }

    @Override protected ResetPwdMvpView obtainMvpView() {
        return this;
    }

    @Override protected ResetPwdPresenter obtainPresenter() {
        mPresenter = new ResetPwdPresenter();
        return mPresenter;
    }

    /**
     * The button is only enabled once all three fields are non-blank. The comparison uses trimmed
     * text, so "abc " and "abc" count as the same, and the trimmed new password is what gets sent.
     */
    @Override public void onClick(View view) {
        String oldPwd = editOld.getText().toString().trim();
        String newPwd = editNew.getText().toString().trim();
        String reNewPwd = editReNew.getText().toString().trim();
        if (!newPwd.equals(reNewPwd)) {
            CommonUtil.showToastTip("两次输入的密码不相同");
            return;
        }
        mPresenter.resetPwd(oldPwd, newPwd);
    }

    @Override public void resetSucceed() {
        CommonUtil.showToastTip("修改成功");
        // Sets the saved "time_stamp" to 0 before clearing and moving to login, so that value does
        // not carry over after the change.
        AppService.getPreferencesHelper().saveConfig("time_stamp", 0L);
        GenApplication.clear();
        CommonUtil.startActivity(this, txtConfirm, LoginActivity.class, null);
    }
}
