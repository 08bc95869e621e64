package top.sydedor.dms.ui.base;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view and the requests started for it. detachView unsubscribes the requests
 * but keeps both the view and the composite, so a late callback or a call made during teardown
 * never meets a null.
 */
public abstract class BasePresenter<V extends MvpView> implements Presenter<V> {

    /**
     * Never replaced or nulled. Once unsubscribed, anything added later is unsubscribed at once.
     */
    protected CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    private V mMvpView;

    @Override
    public void attachView(V view) {
        mMvpView = view;
    }

    @Override
    public void detachView() {
        mCompositeSubscription.unsubscribe();
    }

    /**
     * The last attached view; it stays set after detachView.
     */
    protected V getMvpView() {
        return mMvpView;
    }
}
