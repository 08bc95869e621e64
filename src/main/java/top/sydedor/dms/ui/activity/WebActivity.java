/*
 * A browser screen for one address that keeps http and https navigation inside a WebView with
 * JavaScript and DOM storage on, and hands every other scheme to an outside app through
 * ACTION_VIEW. The chrome client moves a progress bar and copies page titles into the toolbar. The
 * screen registers itself with GenApplication.pushActivity and binds its own views, without a base
 * class. onDestroy stops and destroys the WebView before the activity's own teardown.
 */
package top.sydedor.dms.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renterel.dms.R;

import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * Shows the page of the "url" extra (a pay page or a banner link). The toolbar title follows the
 * page title; back steps back through the page history before closing the screen.
 */
public class WebActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.load_bar)
    ProgressBar loadBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GenApplication.pushActivity(this);
        setContentView(R.layout.activity_web);
        // Views are bound before the toolbar and WebView are set up, because the fields are null
        // until this runs.
        ButterKnife.bind(this);
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Both settings are made before loadUrl, so the first page already runs with scripts and
        // DOM storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load the link itself, while true keeps the
                // current page and leaves the link to the code below.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                // Other schemes (e.g. a pay page handing over to the Alipay or WeChat app) go to
                // the app that handles them.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // With no app for the scheme, the page still stays where it is, because true
                    // is returned below either way.
                    CommonUtil.showToastTip("未安装相应的应用");
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                loadBar.setProgress(newProgress);
                // The bar is shown below 100 and hidden at 100; for example, 40 shows a bar at 40.
                loadBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                txtTitle.setText(title);
            }
        });

        String url = getIntent().getStringExtra("url");
        // A null or empty extra shows the toast and leaves the screen open with nothing loaded.
        if (TextUtils.isEmpty(url)) {
            CommonUtil.showToastTip("链接地址错误");
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first, so three pages visited take three presses before
        // the screen closes.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Loading is stopped and the WebView destroyed while the activity is still alive, before
        // super.onDestroy.
        webView.stopLoading();
        webView.destroy();
        super.onDestroy();
    }
}
