package top.sydedor.dms.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.util.common.CommonUtil;

/**
 * Base of the MVP screens. onCreate pushes the screen onto the application stack, sets the layout,
 * binds the views, attaches the presenter and only then calls initViews. onResume calls
 * resumeViews, onDestroy detaches the presenter and unbinds the views.
 */
public abstract class BaseActivity<V extends MvpView, P extends BasePresenter<V>> extends AppCompatActivity
        implements View.OnClickListener {

    protected P mPresenter;

    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;

    protected abstract int getContentViewId();

    protected abstract void initViews();

    protected abstract V obtainMvpView();

    /**
     * Subclasses also assign mPresenter here.
     */
    protected abstract P obtainPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GenApplication.pushActivity(this);
        setContentView(getContentViewId());
        mUnbinder = ButterKnife.bind(this);
        mPresenter = obtainPresenter();
        mPresenter.attachView(obtainMvpView());
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeViews();
    }

    /**
     * Called on every resume.
     */
    protected void resumeViews() {
    }

    /**
     * May be called from any thread.
     */
    public void showTipMessage(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonUtil.showToastTip(message);
            }
        });
    }

    /**
     * Shows or hides the waiting dialog. May be called from any thread; message may be null or
     * empty.
     */
    public void autoProgress(final boolean isShow, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (mProgressDialog == null) {
                        mProgressDialog = new ProgressDialog(BaseActivity.this);
                        mProgressDialog.setCanceledOnTouchOutside(false);
                    }
                    mProgressDialog.setMessage(TextUtils.isEmpty(message) ? "请稍候..." : message);
                    if (!mProgressDialog.isShowing()) {
                        mProgressDialog.show();
                    }
                } else if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Null-safe: onCreate may have stopped before the presenter or the binding existed.
     */
    @Override
    protected void onDestroy() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }
}
