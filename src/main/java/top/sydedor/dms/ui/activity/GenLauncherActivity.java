/*
 * Picks the first screen. With no saved login time, or one older than seven days, it opens
 * LoginActivity. Otherwise it restores the saved uid and account into GenApplication and opens
 * MainActivity.
 */
package top.sydedor.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.util.common.CommonUtil;

public class GenLauncherActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        long time_stamp = AppService.getPreferencesHelper().getLongConfig("time_stamp");

        Intent intent;
        // A stored time of 0 is treated as never having logged in.
        if (time_stamp == 0) {
            intent=new Intent(GenLauncherActivity.this,LoginActivity.class);
        } else if (System.currentTimeMillis() - time_stamp > 7 * 24 * 3600 * 1000) {
            //超过七天,重新登录
            intent=new Intent(GenLauncherActivity.this,LoginActivity.class);
            // The limit is 7 × 24 × 3600 × 1000 = 604,800,000 ms. This still fits in an int before
            // it is compared with the long difference.
            CommonUtil.showToastTip("上次登录超过一周时间，请重新登录！");
        } else {
            GenApplication.sUid = AppService.getPreferencesHelper().getIntConfig("uid");
            GenApplication.sAccount=AppService.getPreferencesHelper().getStringConfig("account");
            intent=new Intent(GenLauncherActivity.this,MainActivity.class);
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack, so Back does not return to it.
        finish();
    }
}
