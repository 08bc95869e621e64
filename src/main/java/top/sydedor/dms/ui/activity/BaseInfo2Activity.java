/*
 * Onboarding screen that asks a newly registered user for school level and grade. It shares
 * BaseInfo1Activity's LEVELS and GRADES tables and its showGrades method. On "next" the checked
 * indexes become texts on the cached user and are handed to the presenter. "Skip" goes straight to
 * MainActivity, and startToMainActivity closes this screen either way.
 */
package top.sydedor.dms.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.BaseInfo2MvpView;
import top.sydedor.dms.ui.presenter.BaseInfo2Presenter;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * @describe 注册后的引导页：选择学段和年级，保存后进入首页；跳过则直接进入首页。
 */
public class BaseInfo2Activity extends BaseActivity<BaseInfo2MvpView, BaseInfo2Presenter>
        implements BaseInfo2MvpView, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rg_level)
    RadioGroup rgLevel;
    @BindView(R.id.rg_grade)
    RadioGroup rgGrade;
    @BindViews({R.id.rb_primary, R.id.rb_junior, R.id.rb_senior})
    List<RadioButton> levelButtons;
    @BindViews({R.id.rb_grade_1, R.id.rb_grade_2, R.id.rb_grade_3, R.id.rb_grade_4, R.id.rb_grade_5,
            R.id.rb_grade_6})
    List<RadioButton> gradeButtons;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.btn_skip)
    TextView btnSkip;

    /**
     * Index of the checked level button; -1 until onCheckedChanged runs.
     */
    private int mLevel = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_info2;
    }

    @Override
    protected void initViews() {
        txtTitle.setText(R.string.base_info);
        // Set before the primary button is checked below, so that check runs onCheckedChanged,
        // sets mLevel to 0 and labels the grades.
        rgLevel.setOnCheckedChangeListener(this);
        btnNext.setOnClickListener(this);
        btnSkip.setOnClickListener(this);
        // RegisterActivity passes "grade" 1: primary school, that grade, is the starting choice.
        Bundle extras = getIntent().getExtras();
        int grade = extras == null ? 1 : extras.getInt("grade", 1);
        levelButtons.get(0).setChecked(true);
        // Out-of-range values leave no grade checked. For example, 3 checks button index 2
        // (primary grade 3), while 0 or 7 check nothing.
        if (grade >= 1 && grade <= gradeButtons.size()) {
            gradeButtons.get(grade - 1).setChecked(true);
        }
    }

    @Override
    protected BaseInfo2MvpView obtainMvpView() {
        return this;
    }

    @Override
    protected BaseInfo2Presenter obtainPresenter() {
        mPresenter = new BaseInfo2Presenter();
        return mPresenter;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mLevel = levelButtons.indexOf(findViewById(checkedId));
        BaseInfo1Activity.showGrades(mLevel, rgGrade, gradeButtons);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Same validation as BaseInfo1Activity: -1 means no grade button is checked.
                int grade = gradeButtons.indexOf(findViewById(rgGrade.getCheckedRadioButtonId()));
                if (mLevel < 0 || grade < 0) {
                    CommonUtil.showToastTip("请选择学段和年级");
                    return;
                }
                // RegisterPresenter has cached the new user before opening this screen.
                User user = ModelHelper.fetchUser();
                user.setLevel(getString(BaseInfo1Activity.LEVELS[mLevel]));
                user.setGrade(getString(BaseInfo1Activity.GRADES[mLevel][grade]));
                // This screen stays open until the presenter calls startToMainActivity.
                mPresenter.saveBaseInfo(user);
                break;
            case R.id.btn_skip:
                // Skipping saves nothing; the cached user keeps whatever level and grade it had.
                startToMainActivity();
                break;
        }
    }

    @Override
    public void startToMainActivity() {
        // finish() removes this screen from the back stack, so Back from MainActivity does not
        // return to onboarding.
        CommonUtil.startActivity(this, btnNext, MainActivity.class, null);
        finish();
    }
}
