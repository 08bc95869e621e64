/*
 * Profile page for the user given by the "uid" extra, where 0 means the current user, loaded
 * through ModelHelper.fetchUser. initViews resolves the uid and puts it in one bundle given to
 * both tab fragments. It builds the "参加的" and "关注的" tabs on a ViewPager linked to the TabLayout
 * and asks the presenter for the user's info. That info returns through initUser, which fills the
 * header. Avatar taps reach onClick, which opens profile editing only on the signed-in user's own
 * page. showAttendList and showFollowList do nothing here.
 */
package top.sydedor.dms.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.renterel.dms.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.pojo.Lesson;
import top.sydedor.dms.model.pojo.TeacherIndex;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.adapter.TabViewPagerAdapter;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.fragment.MyHomepageAttendFragment;
import top.sydedor.dms.ui.fragment.MyHomepageFollowFragment;
import top.sydedor.dms.ui.mvpview.MyHomePageMvpView;
import top.sydedor.dms.ui.presenter.MyHomePagePresenter;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * 个人主页，带有uid标识，uid为0时显示当前用户并默认选中"关注的"tab
 * 这个页面有两个tab：参加的和关注的
 * 当前用户点击头像进入修改资料页面
 */

public class MyHomePageActivity extends BaseActivity<MyHomePageMvpView, MyHomePagePresenter> implements MyHomePageMvpView {

    /**
     * After initViews this holds the resolved id, never the 0 placeholder, unless the current
     * user's id is itself 0.
     */
    private int uid;

    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private TabViewPagerAdapter tabViewPagerAdapter;
    private MyHomepageFollowFragment followFragment;
    private MyHomepageAttendFragment attendFragment;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.txt_intro)
    TextView txtIntro;
    @BindView(R.id.txt_follow_num)
    TextView txtFollowNum;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.viewPage)
    ViewPager viewPager;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_homepage;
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

        // Requires extras to be present; a missing "uid" key reads as 0 and so shows the current
        // user.
        uid = getIntent().getExtras().getInt("uid");
        if (uid == 0){
            // The returned user is used without a null check.
            User user = ModelHelper.fetchUser();
            uid = user.getId();

            // Posting defers the switch until after initViews returns and the adapter below is
            // set; index 1 is the "关注的" tab because fragments are added attend first, follow
            // second.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.setCurrentItem(1);
                }
            });
        }
        // The activity itself handles avatar taps in onClick.
        avatar.setOnClickListener(this);

        // One bundle is shared by both fragments, so both always receive the same uid.
        Bundle bundle = new Bundle();
        bundle.putInt("uid", uid);

        followFragment = new MyHomepageFollowFragment();
        followFragment.setArguments(bundle);
        attendFragment = new MyHomepageAttendFragment();
        attendFragment.setArguments(bundle);


        // Titles must stay in the same order as the fragments list: index 0 is attend and index 1
        // is follow.
        titles.add("参加的");
        titles.add("关注的");

        fragments.add(attendFragment);
        fragments.add(followFragment);
        tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(tabViewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Called after uid is resolved, so the presenter never receives the 0 placeholder for the
        // current user.
        mPresenter.fetchUserInfo(uid);
    }

    @Override
    protected MyHomePageMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected MyHomePagePresenter obtainPresenter() {
        mPresenter = new MyHomePagePresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        //当前用户点击头像进入修改资料页面
        // Opens profile editing only when the shown uid is positive and equals
        // GenApplication.sUid.
        if (uid > 0 && uid == GenApplication.sUid){
            // Passes the tapped avatar view and no extras bundle.
            CommonUtil.startActivity(this, v, ModifyProfileActivity.class, null);
        }


    }

    @Override
    public void showAttendList(List<Lesson> lessons) {

    }

    @Override
    public void showFollowList(List<TeacherIndex> teacherIndices) {

    }

    @Override
    public void initUser(User user) {
        // An empty or null avatar URL skips loading and leaves the image view's current content.
        if (!TextUtils.isEmpty(user.getAvatar()))
            Glide.with(this).load(user.getAvatar()).dontAnimate().centerCrop().into(avatar);
        txtTitle.setText(user.getNickname());
        txtIntro.setText(user.getIntro());
        // For example, a follow count of 12 shows as "关注  12".
        txtFollowNum.setText("关注  " + user.getFollowNum());
    }
}
