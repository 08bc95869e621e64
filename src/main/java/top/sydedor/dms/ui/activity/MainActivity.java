/*
 * Main screen with four tabs driven by a RadioGroup. Checking a tab calls showTab, which hides the
 * current fragment and shows the target or creates and adds it the first time. mTabs and mCurrent
 * track which fragments exist and which one is shown. initViews also asks the presenter for a
 * version check, which is answered by updateVersion. It also registers for push, and on success
 * sends the device token with the app's version code and name to the presenter.
 */
package top.sydedor.dms.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.renterel.dms.R;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import top.sydedor.dms.model.pojo.AppVersion;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.fragment.CategoryFragment;
import top.sydedor.dms.ui.fragment.HomeFragment;
import top.sydedor.dms.ui.fragment.LearnFragment;
import top.sydedor.dms.ui.fragment.MineFragment;
import top.sydedor.dms.ui.mvpview.MainMvpView;
import top.sydedor.dms.ui.presenter.MainPresenter;

/**
 * The main screen: four tabs whose fragments are created once and then only shown or hidden, so
 * their views are never rebuilt while they live.
 */
public class MainActivity extends BaseActivity<MainMvpView, MainPresenter> implements MainMvpView,
        RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    /**
     * Indexed 0 home, 1 category, 2 learn, 3 mine; an entry is null until that tab is first shown.
     */
    private final Fragment[] mTabs = new Fragment[4];
    /**
     * -1 until the first tab is shown.
     */
    private int mCurrent = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        // The listener is attached before rb_home is checked, so that check creates and shows the
        // home tab.
        rgTab.setOnCheckedChangeListener(this);
        rgTab.check(R.id.rb_home);
        mPresenter.updateVersion();
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                PackageInfo info = packageInfo();
                mPresenter.bindPush(deviceToken, info.versionCode, info.versionName);
            }

            // Push registration failures are ignored, so bindPush only runs after a successful
            // registration.
            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    @Override
    protected MainMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected MainPresenter obtainPresenter() {
        mPresenter = new MainPresenter();
        return mPresenter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                showTab(0);
                break;
            case R.id.rb_category:
                showTab(1);
                break;
            case R.id.rb_learn:
                showTab(2);
                break;
            case R.id.rb_mine:
                showTab(3);
                break;
        }
    }

    private void showTab(int index) {
        // Re-selecting the shown tab starts no transaction.
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Skipped on the very first call, when no tab is shown yet.
        if (mCurrent >= 0 && mTabs[mCurrent] != null) {
            transaction.hide(mTabs[mCurrent]);
        }
        // For example, the first tap on "learn" finds mTabs[2] null and adds a new LearnFragment;
        // later taps only show it again.
        if (mTabs[index] == null) {
            mTabs[index] = newTab(index);
            transaction.add(R.id.main_container, mTabs[index]);
        } else {
            transaction.show(mTabs[index]);
        }
        transaction.commit();
        // Updated right after commit; the transaction itself runs later, as commit schedules it.
        mCurrent = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:
                return new CategoryFragment();
            case 2:
                return new LearnFragment();
            // The default branch covers index 3, the only other value the listener passes.
            default:
                return new MineFragment();
        }
    }

    @Override
    public void onClick(View v) {
    }

    private PackageInfo packageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package is always installed, so this is turned into an
            // unchecked exception instead of a return value.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void updateVersion(final AppVersion appVersion) {
        // The dialog only appears when the server's version code is strictly higher. For example,
        // installed 12 with server 12 shows nothing, while server 13 shows it.
        if (appVersion == null || appVersion.getVersionCode() <= packageInfo().versionCode) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + appVersion.getVersion())
                .setMessage(appVersion.getDescription())
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the update URL with whatever app handles ACTION_VIEW; "later" only
                        // dismisses the dialog.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appVersion.getUrl())));
                    }
                })
                .show();
    }
}
