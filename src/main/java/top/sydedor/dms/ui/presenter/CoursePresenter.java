/*
 * Loads the school category list on each fetchCategories() call, running the request on RxJava's
 * io scheduler and delivering the list to initCategory on the Android main thread. No user id is
 * sent, errors go to ThrowableAction instead of the view, and the Subscription joins
 * mCompositeSubscription.
 */
package top.sydedor.dms.ui.presenter;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.SchoolCategory;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.CourseMvpView;

public class CoursePresenter extends BasePresenter<CourseMvpView> {

    public void fetchCategories() {
        Subscription subscription = AppService.getHttpApi().fetchCategories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<SchoolCategory>>() {
                    @Override
                    public void call(List<SchoolCategory> categoryList) {
                        getMvpView().initCategory(categoryList);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }


}
