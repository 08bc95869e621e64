package top.sydedor.dms.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renterel.dms.R;

import top.sydedor.dms.core.GenApplication;

/**
 * Scans the QR code shown by the web site for scan login. Started by HomeFragment with request
 * code 1; it answers RESULT_OK with the scanned text in the "result" extra (HomeFragment parses it
 * as JSON {"code": String, "platform": int}). Backing out answers RESULT_CANCELED.
 */
public class CaptureQRCodeActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GenApplication.pushActivity(this);
        setContentView(R.layout.activity_capture_qrcode);
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The camera is a device this build has no decoder for: the layout only holds a plain
     * placeholder where the preview would be. A scanner (or a test playing one) calls this with the
     * decoded text.
     */
    public void onScanned(String text) {
        Intent data = new Intent();
        data.putExtra("result", text);
        setResult(RESULT_OK, data);
        finish();
    }
}
