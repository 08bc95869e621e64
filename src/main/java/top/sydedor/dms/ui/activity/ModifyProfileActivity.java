/*
 * Shows the signed-in user's profile rows (avatar, intro, nickname, grade, gender) and sends each
 * tap to an editor. Text and gender edits open ModifyActivity with a "status" code, grade opens
 * BaseInfo1Activity, and the avatar opens a photo sheet that feeds CropImageUtil. Edits come back
 * as User events on the app bus: onUserInfoUpdate refreshes the rows and passes the User to the
 * presenter, and updateSucceed caches the result and re-posts it with event type 1 so the
 * subscriber skips it. A cropped avatar's file path is stored, the presenter is asked for OSS
 * credentials, and uploadImg puts the file, then stores the resulting URL on the cached User. The
 * bus registration in initViews is paired with the unregister in onDestroy.
 */
package top.sydedor.dms.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.cocosw.bottomsheet.BottomSheet;
import com.renterel.dms.R;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.Subscribe;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.pojo.AliOss;
import top.sydedor.dms.model.pojo.User;
import top.sydedor.dms.model.service.ModelHelper;
import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.ModifyProfileMvpView;
import top.sydedor.dms.ui.presenter.ModifyProfilePresenter;
import top.sydedor.dms.util.common.CommonUtil;
import top.sydedor.dms.util.common.CropImageUtil;

/**
 * @describe 修改个人信息
 */
public class ModifyProfileActivity extends BaseActivity<ModifyProfileMvpView, ModifyProfilePresenter> implements ModifyProfileMvpView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.rl_sign)
    RelativeLayout rlSign;
    @BindView(R.id.rl_nickname)
    RelativeLayout rlNickname;
    @BindView(R.id.rl_grade)
    RelativeLayout rlGrade;
    @BindView(R.id.rl_sex)
    RelativeLayout rlSex;
    @BindView(R.id.txt_sex)
    TextView txtSex;
    @BindView(R.id.txt_sign)
    TextView txtSign;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.txt_nickname)
    TextView txtNickname;
    @BindView(R.id.txt_grade)
    TextView txtGrade;
    /**
     * Photo source picker. It is built once in initViews and dismissed whenever an activity result
     * returns.
     */
    private BottomSheet mSheet;
    private CropImageUtil mCropImageUtil;
    private User mUser;
    /**
     * Request code passed to requestPermissions for the camera prompt.
     */
    private static final int MY_PERMISSIONS_REQUEST_CAMERA = 555;
    /**
     * Local file path of the last cropped image. onActivityResult writes it and uploadImg reads it
     * as the upload source, so it must be set before the upload runs.
     */
    private String path;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_profile;
    }

    @Override
    protected void initViews() {
        // Registration lasts until onDestroy, so this activity still receives the User posted by
        // ModifyActivity while it sits behind that screen.
        AppService.getBus().register(this);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtTitle.setText(R.string.modify_profile);
        mCropImageUtil = new CropImageUtil(this);
        // Crops are fixed to a square 1:1 aspect with a 500 by 500 output.
        mCropImageUtil.setAspectX(1);
        mCropImageUtil.setAspectY(1);
        mCropImageUtil.setOutputY(500);
        mCropImageUtil.setOutputX(500);

        mUser = ModelHelper.fetchUser();
        if (!TextUtils.isEmpty(mUser.getAvatar())) {
            Glide.with(this).load(mUser.getAvatar()).into(imgAvatar);
        }
        txtNickname.setText(mUser.getNickname());
        switch (mUser.getGender()) {
            case 0:
                txtSex.setText(R.string.secret);
                break;
            case 1:
                txtSex.setText(R.string.female);
                break;
            case 2:
                txtSex.setText(R.string.male);
                break;
        }
        if (!TextUtils.isEmpty(mUser.getIntro())) {
            txtSign.setText(mUser.getIntro());
        }
        if (!TextUtils.isEmpty(mUser.getGrade())) {
            // The grade label is level followed directly by grade, with no separator. It is shown
            // only when grade is non-empty.
            txtGrade.setText(mUser.getLevel() + mUser.getGrade());
        }
        rlAvatar.setOnClickListener(this);
        rlSign.setOnClickListener(this);
        rlNickname.setOnClickListener(this);
        rlGrade.setOnClickListener(this);
        rlSex.setOnClickListener(this);

        // The which value is compared with menu item ids from pop_photo: choose_photo opens the
        // album and take_photo the camera, both through the crop helper.
        mSheet = new BottomSheet.Builder(this).title("修改头像").sheet(R.menu.pop_photo).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case R.id.choose_photo:
                        mCropImageUtil.openAlbums();
                        break;
                    case R.id.take_photo:
                        mCropImageUtil.openCamera();
                        break;
                }
            }
        }).build();
    }

    @Override
    protected ModifyProfileMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected ModifyProfilePresenter obtainPresenter() {
        mPresenter = new ModifyProfilePresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_avatar:
                // Runtime checks apply above API 22. Without the camera grant, the prompt is shown
                // instead of the sheet, and this method does not show the sheet afterwards. The
                // whole sheet, album included, waits on the camera grant, and a later tap opens
                // it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_CAMERA);
                    } else {
                        mSheet.show();
                    }
                } else {
                    mSheet.show();
                }

                break;
            case R.id.rl_sign:
                // Status 1 opens ModifyActivity in intro mode, 2 in nickname mode and 3 in gender
                // mode, matching the switch in ModifyActivity.initViews.
                Bundle bundle2 = new Bundle();
                bundle2.putInt("status", 1);
                CommonUtil.startActivity(this, rlSign, ModifyActivity.class, bundle2);
                break;
            case R.id.rl_nickname:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("status", 2);
                CommonUtil.startActivity(this, rlNickname, ModifyActivity.class, bundle3);
                break;
            case R.id.rl_grade:
                Bundle bundle4 = new Bundle();
                bundle4.putInt("status", 2);
                CommonUtil.startActivity(this, rlGrade, BaseInfo1Activity.class, bundle4);
                break;
            case R.id.rl_sex:
                Bundle bundle5 = new Bundle();
                bundle5.putInt("status", 3);
                CommonUtil.startActivity(this, rlSex, ModifyActivity.class, bundle5);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result closes the picker, whether it comes from the album, the camera or
        // the crop.
        if (mSheet.isShowing()) {
            mSheet.dismiss();
        }
        // Cancelled results are ignored. onResult sees every
        // successful result, but only the crop result updates the avatar and starts the upload.
        if (RESULT_OK == resultCode) {
            Bitmap bitmap = mCropImageUtil.onResult(requestCode, resultCode, data);
            switch (requestCode) {
                // crop result
                case 1003:
                    imgAvatar.setImageBitmap(bitmap);
                    Uri uri = mCropImageUtil.getUri();
                    // Without a crop uri nothing is uploaded, although the bitmap is already shown
                    // in the avatar view.
                    if (uri != null) {
                        path = CommonUtil.getPath(ModifyProfileActivity.this, uri);
                        // Fetching credentials is the first step of the upload; uploadImg later
                        // reads the path set on the line above.
                        mPresenter.fetchAliOss();
                    }
                    break;
            }
        }


    }

    @Subscribe
    public void onUserInfoUpdate(User user) {
        // event type 1 marks a user already saved by updateSucceed
        if (1 != user.getEventType()) {
            // Refreshes the rows from the posted User. Intro and grade keep their old text when
            // the event carries empty values.
            txtNickname.setText(user.getNickname());
            switch (user.getGender()) {
                case 0:
                    txtSex.setText(R.string.secret);
                    break;
                case 1:
                    txtSex.setText(R.string.female);
                    break;
                case 2:
                    txtSex.setText(R.string.male);
                    break;
            }
            if (!TextUtils.isEmpty(user.getIntro())) {
                txtSign.setText(user.getIntro());
            }
            if (!TextUtils.isEmpty(user.getGrade())) {
                txtGrade.setText(user.getLevel() + user.getGrade());
            }

            // Every event not marked type 1 goes to the presenter, so each edit saved in
            // ModifyActivity is submitted from here.
            mPresenter.modifyProfile(user);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops the bus from delivering to a destroyed
        // activity.
        AppService.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void updateSucceed(User user) {
        // The User passed in replaces the cached one before the event is re-posted.
        ModelHelper.cacheUser(user);
        CommonUtil.showToastTip(getString(R.string.modify_success));
        // Marking the User before posting makes onUserInfoUpdate ignore this event. Without the
        // mark, this post would reach onUserInfoUpdate and submit the same User again.
        user.setEventType(1);
        AppService.getBus().post(user);
    }

    @Override
    public void uploadImg(AliOss aliOss) {
        String endpoint = aliOss.getEndpoint();
        //移动端是不安全环境，不建议直接使用阿里云主账号ak,sk的方式。
        // 建议使用STS方式。
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliOss.getAccessid(), aliOss.getAccesskey(), aliOss.getToken());
        // A new client is built for each upload from the STS id, key and token carried in aliOss.
        OSS oss = new OSSClient(this, endpoint, credentialProvider);
        // Keys differ between uploads by the millisecond timestamp; for example, a time of 1000
        // gives a key ending in 1000.jpg.
        final String picKey = "dms /" + System.currentTimeMillis() + ".jpg";
        //构造上传请求
        PutObjectRequest put = new PutObjectRequest(aliOss.getBucketName(), picKey, path);
        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    CommonUtil.showToastTip("服务异常");
                }
            }
        });
        // The thread that calls uploadImg blocks here until the put ends. The steps below run only
        // when it succeeded; a failed put leaves the cached and saved avatar as they were.
        task.waitUntilFinished();
        try {
            task.getResult();
        } catch (ClientException | ServiceException e) {
            return;
        }
        // The public URL for the new key becomes the avatar. It is stored in the cache before the
        // presenter is asked to save it.
        String url = oss.presignPublicObjectURL(aliOss.getBucketName(), picKey);
        User user = ModelHelper.fetchUser();
        user.setAvatar(url);
        ModelHelper.cacheUser(user);
        mPresenter.modifyProfile(user);
    }
}
