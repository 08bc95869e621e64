/*
 * Shows one edit screen for the signed-in user's profile, picked by the integer "status" extra: 1
 * edits the intro, 2 the nickname, 3 the gender. initViews fetches the cached User, fills the
 * controls, and wires the save button so that it mutates that User, posts it on the app event bus
 * and finishes. The screen saves nothing itself; the edit reaches whoever subscribes to User
 * events on the bus. The "status" extra must be present, because getExtras() is read without a
 * null check.
 */
package top.sydedor.dms.ui.activity;

import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.ModifyMvpView;
import top.sydedor.dms.ui.presenter.ModifyPresenter;
import top.sydedor.dms.ui.widget.ClearableEditText;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * @describe 修改个人信息
 */
public class ModifyActivity extends BaseActivity<ModifyMvpView, ModifyPresenter> implements ModifyMvpView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.male)
    RadioButton radioMale;
    @BindView(R.id.female)
    RadioButton radioFemale;
    @BindView(R.id.secret)
    RadioButton radioSecret;
    @BindView(R.id.genderGroup)
    RadioGroup genderGroup;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_save)
    TextView txtSave;
    @BindView(R.id.edit)
    ClearableEditText editText;
    @BindView(R.id.ll_input)
    LinearLayout llInput;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.text_two)
    TextView textTwo;
    /**
     * Mode read from the launching intent. Any value other than 1, 2 or 3 leaves every control as
     * the layout defines it and attaches no save handler.
     */
    private int status;
    /**
     * The User being edited. Each mode fetches it from ModelHelper and changes it in place before
     * posting it.
     */
    private User mUser;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify;
    }

    @Override
    protected void initViews() {
        status = getIntent().getExtras().getInt("status");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        switch (status) {
            case 1:
                txtTitle.setText("修改个性签名");
                // INVISIBLE rather than GONE keeps the hidden group's space in the layout.
                genderGroup.setVisibility(View.INVISIBLE);
                llInput.setVisibility(View.VISIBLE);
                textTwo.setVisibility(View.VISIBLE);
                // Save starts disabled. setText below runs before the watcher is added, so the
                // prefilled intro does not enable save; the user has to edit the text first.
                txtSave.setEnabled(false);
                mUser = ModelHelper.fetchUser();
                if (!TextUtils.isEmpty(mUser.getIntro())) {
                    editText.setText(mUser.getIntro());
                }
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Trimming makes whitespace alone count as empty: typing "   " gives
                        // length 0 and keeps save disabled.
                        String info = s.toString().trim();
                        if (info.length() > 0) {
                            txtSave.setEnabled(true);
                        } else {
                            txtSave.setEnabled(false);
                        }
                    }
                });
                txtSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String intro = editText.getText().toString().trim();
                        // The limit applies to the trimmed length in Java chars. 20 chars are
                        // accepted; 21 show the toast, keep the screen open and post nothing.
                        if (intro.length() > 20) {
                            CommonUtil.showToastTip("简介不能超过20个字");
                        } else {
                            mUser.setIntro(intro);
                            // The User object itself is the event. ModifyProfileActivity's
                            // subscriber reacts to it by refreshing its rows and handing it to its
                            // presenter.
                            AppService.getBus().post(mUser);
                            finish();
                        }
                    }
                });
                break;
            case 2:
                txtTitle.setText("修改昵称");
                genderGroup.setVisibility(View.INVISIBLE);
                llInput.setVisibility(View.VISIBLE);
                textTwo.setVisibility(View.INVISIBLE);
                // The order is the same as in the intro mode: the nickname is set before the
                // watcher exists, so save stays disabled until the text is edited to something
                // non-blank.
                txtSave.setEnabled(false);
                mUser = ModelHelper.fetchUser();
                editText.setText(mUser.getNickname());
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        String info = s.toString().trim();
                        if (info.length() > 0) {
                            txtSave.setEnabled(true);
                        } else {
                            txtSave.setEnabled(false);
                        }
                    }
                });
                txtSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the watcher's non-blank rule applies to the nickname. This screen
                        // sets no length limit on it.
                        String nickname = editText.getText().toString().trim();
                        mUser.setNickname(nickname);
                        AppService.getBus().post(mUser);

                        finish();
                    }
                });
                break;
            case 3:
                txtTitle.setText("修改性别");
                genderGroup.setVisibility(View.VISIBLE);
                llInput.setVisibility(View.INVISIBLE);
                textTwo.setVisibility(View.INVISIBLE);
                // Save is usable at once, so saving without a change posts the User as it was
                // fetched.
                txtSave.setEnabled(true);
                mUser = ModelHelper.fetchUser();
                // Gender codes 0, 1 and 2 map to secret, female and male, the same mapping
                // ModifyProfileActivity uses for its label. Any other code leaves no button
                // checked.
                switch (mUser.getGender()) {
                    case 0:
                        radioSecret.setChecked(true);
                        break;
                    case 1:
                        radioFemale.setChecked(true);
                        break;
                    case 2:
                        radioMale.setChecked(true);
                        break;
                }

                // The listener writes the code into mUser as soon as a button is picked, but
                // nothing is posted until save is clicked. Leaving with back posts nothing.
                genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                        switch (checkedId) {
                            case R.id.secret:
                                mUser.setGender(0);
                                break;
                            case R.id.female:
                                mUser.setGender(1);
                                break;
                            case R.id.male:
                                mUser.setGender(2);
                                break;
                        }
                    }
                });
                txtSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppService.getBus().post(mUser);
                        finish();
                    }
                });
                break;
        }
    }

    @Override
    protected ModifyMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ModifyPresenter obtainPresenter() {
        mPresenter = new ModifyPresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {

    }
}
