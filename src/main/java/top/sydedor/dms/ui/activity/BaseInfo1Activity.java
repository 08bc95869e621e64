/*
 * Lets the user change the school level and grade of the cached user. initViews reads the user and
 * pre-checks its saved level, which fires onCheckedChanged to relabel the grade buttons through
 * showGrades, and only then checks its grade. onClick maps the two checked indexes back to
 * resource texts, writes them onto the cached user, posts that user on the bus and closes.
 * BaseInfo2Activity reuses the same tables and showGrades, so their order must stay aligned with
 * the level buttons.
 */
package top.sydedor.dms.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.renterel.dms.R;

import java.util.List;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.BaseInfo1MvpView;
import top.sydedor.dms.ui.presenter.BaseInfo1Presenter;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * @describe 修改学段和年级。和 ModifyActivity 一样只改缓存的用户并把它发到总线上，
 * ModifyProfileActivity 收到后刷新并提交到服务器。
 */
public class BaseInfo1Activity extends BaseActivity<BaseInfo1MvpView, BaseInfo1Presenter>
        implements BaseInfo1MvpView, RadioGroup.OnCheckedChangeListener {

    /**
     * Grades of each level, in the order of the level buttons: primary, junior, senior.
     */
    static final int[][] GRADES = {
            {R.string.school_primary_1, R.string.school_primary_2, R.string.school_primary_3,
                    R.string.school_primary_4, R.string.school_primary_5, R.string.school_primary_6},
            {R.string.school_junior_1, R.string.school_junior_2, R.string.school_junior_3},
            {R.string.school_senior_1, R.string.school_senior_2, R.string.school_senior_3}};
    /**
     * LEVELS[i], GRADES[i] and levelButtons.get(i) describe the same level, so the three must stay
     * in the same order.
     */
    static final int[] LEVELS = {R.string.school_primary, R.string.school_junior, R.string.school_senior};

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_save)
    TextView txtSave;
    @BindView(R.id.rg_level)
    RadioGroup rgLevel;
    @BindView(R.id.rg_grade)
    RadioGroup rgGrade;
    @BindViews({R.id.rb_primary, R.id.rb_junior, R.id.rb_senior})
    List<RadioButton> levelButtons;
    @BindViews({R.id.rb_grade_1, R.id.rb_grade_2, R.id.rb_grade_3, R.id.rb_grade_4, R.id.rb_grade_5,
            R.id.rb_grade_6})
    List<RadioButton> gradeButtons;

    /**
     * The cached user from ModelHelper; it is changed in place and then posted as the bus event.
     */
    private User mUser;
    /**
     * Index into LEVELS and levelButtons; -1 means no level has been chosen yet.
     */
    private int mLevel = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_base_info1;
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
        txtTitle.setText("修改年级");
        // Registered before the pre-selection below, so checking a saved level goes through
        // onCheckedChanged and sets mLevel.
        rgLevel.setOnCheckedChangeListener(this);
        txtSave.setOnClickListener(this);

        mUser = ModelHelper.fetchUser();
        // Pre-selects the saved level and grade; unknown texts leave the choice empty.
        for (int i = 0; i < LEVELS.length; i++) {
            if (getString(LEVELS[i]).equals(mUser.getLevel())) {
                levelButtons.get(i).setChecked(true);
                for (int j = 0; j < GRADES[i].length; j++) {
                    // Levels and grades are stored as display strings, so a saved value only
                    // matches if it equals the current resource text.
                    if (getString(GRADES[i][j]).equals(mUser.getGrade())) {
                        // The grade is checked after the level, because the level's listener calls
                        // showGrades, which clears the grade group.
                        gradeButtons.get(j).setChecked(true);
                    }
                }
            }
        }
        // With no matching level, mLevel is still -1 and there is nothing to pick a grade from, so
        // the grade group is hidden.
        if (mLevel < 0) {
            rgGrade.setVisibility(View.GONE);
        }
    }

    @Override
    protected BaseInfo1MvpView obtainMvpView() {
        return this;
    }

    @Override
    protected BaseInfo1Presenter obtainPresenter() {
        mPresenter = new BaseInfo1Presenter();
        return mPresenter;
    }

    /**
     * A level change relabels the grade buttons, hides the ones the level lacks and clears the
     * grade.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // indexOf turns the checked view back into a position in LEVELS; a view outside the list
        // gives -1.
        mLevel = levelButtons.indexOf(findViewById(checkedId));
        showGrades(mLevel, rgGrade, gradeButtons);
    }

    static void showGrades(int level, RadioGroup rgGrade, List<RadioButton> gradeButtons) {
        // A negative level leaves the grade group exactly as it was.
        if (level < 0) {
            return;
        }
        rgGrade.setVisibility(View.VISIBLE);
        // Clearing the check here stops a grade from one level being carried over to another, such
        // as primary 5 to a junior level with only three grades.
        rgGrade.clearCheck();
        for (int i = 0; i < gradeButtons.size(); i++) {
            RadioButton button = gradeButtons.get(i);
            // For example, level 1 (junior) labels buttons 0 to 2 with junior grades 1 to 3 and
            // hides buttons 3 to 5. GRADES rows must have no more than six entries, the number of
            // grade buttons.
            if (i < GRADES[level].length) {
                button.setText(GRADES[level][i]);
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // getCheckedRadioButtonId gives -1 when nothing is checked; findViewById then returns null
        // and indexOf gives -1.
        int grade = gradeButtons.indexOf(findViewById(rgGrade.getCheckedRadioButtonId()));
        if (mLevel < 0 || grade < 0) {
            CommonUtil.showToastTip("请选择学段和年级");
            return;
        }
        // The user gets the localized texts, not indexes; initViews matches them the same way.
        mUser.setLevel(getString(LEVELS[mLevel]));
        mUser.setGrade(getString(GRADES[mLevel][grade]));
        AppService.getBus().post(mUser);
        finish();
    }
}
