package top.sydedor.dms.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import top.sydedor.dms.util.common.CommonUtil;

/**
 * Base of the MVP fragments. The presenter is created and attached once per instance, before the
 * first initViews, and detached in onDestroy, so it outlives the view. initViews runs each time the
 * view is created; the views stay bound until onDestroy so late callbacks still find them.
 */
public abstract class BaseFragment<V extends MvpView, P extends BasePresenter<V>> extends Fragment {

    /**
     * The host activity, set in onAttach.
     */
    protected Context mContext;
    protected P mPresenter;

    private Unbinder mUnbinder;
    private ProgressDialog mProgressDialog;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    protected abstract int getContentViewId();

    protected abstract void initViews();

    protected abstract V obtainMvpView();

    /**
     * Subclasses also assign mPresenter here.
     */
    protected abstract P obtainPresenter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        if (mPresenter == null) {
            mPresenter = obtainPresenter();
            mPresenter.attachView(obtainMvpView());
        }
        initViews();
        return view;
    }

    /**
     * May be called from any thread.
     */
    public void showTipMessage(final String message) {
        mHandler.post(new Runnable() {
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
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (isShow) {
                    if (activity == null || activity.isFinishing() || !isAdded()) {
                        return;
                    }
                    if (mProgressDialog == null) {
                        mProgressDialog = new ProgressDialog(activity);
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

    @Override
    public void onDestroy() {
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
