/*
 * Lets the user type a code and submit it to the presenter. The submit button is enabled only
 * while the trimmed field is non-empty. A success callback shows a dialog whose confirm button
 * clears the field. The activity is its own MVP view and its own click listener, and it keeps the
 * presenter in mPresenter for onClick.
 */
package top.sydedor.dms.ui.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.renterel.dms.R;

import top.sydedor.dms.ui.base.BaseActivity;
import top.sydedor.dms.ui.mvpview.UseCodeMvpView;
import top.sydedor.dms.ui.presenter.UseCodePresenter;
import top.sydedor.dms.ui.widget.ClearableEditText;

public class UseCodeActivity extends BaseActivity<UseCodeMvpView, UseCodePresenter> implements UseCodeMvpView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.edit_cdkey)
    ClearableEditText editCdkey;
    @BindView(R.id.txt_exchange)
    Button btnExchange;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_usecode;
    }

    @Override
    protected void initViews() {
        //返回
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        txtTitle.setText(R.string.use_code);
        // Start disabled and dimmed to 0.54 alpha, the same state afterTextChanged sets for an
        // empty field, so the button matches the field before the first edit.
        btnExchange.setEnabled(false);
        btnExchange.setAlpha(0.54f);
        editCdkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String code = s.toString().trim();
                // The button is enabled whenever the field holds any character other than spaces.
                // onClick trims the text before passing it on.
                if (code.length() > 0) {
                    btnExchange.setEnabled(true);
                    btnExchange.setAlpha(1f);
                } else {
                    btnExchange.setEnabled(false);
                    btnExchange.setAlpha(0.54f);
                }
            }
        });
        // The activity handles the click itself in onClick, which reads the field again rather
        // than reusing the value seen by the watcher.
        btnExchange.setOnClickListener(this);
    }

    @Override
    protected UseCodeMvpView obtainMvpView() {
        return this;
    }

    @Override
    protected UseCodePresenter obtainPresenter() {
        // Stored in mPresenter as well as returned, because onClick calls useCode through that
        // field.
        mPresenter = new UseCodePresenter();
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        String code = editCdkey.getText().toString().trim();
        // The button is disabled while the trimmed text is empty, so a click normally passes a
        // non-empty code such as "ABC" from "  ABC ".
        mPresenter.useCode(code);
    }

    @Override
    public void useCodeSucceed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("恭喜，兑换成功！");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Setting empty text fires afterTextChanged, which disables and dims the button
                // again for the next code.
                editCdkey.setText("");
            }
        });
        builder.show();

    }
}
