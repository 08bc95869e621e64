/*
 * Loads the exercises of one section for the static GenApplication.sUid. The request runs on the
 * io scheduler, the list goes to initExercises on the Android main thread, errors go to
 * ThrowableAction, and the Subscription is added to mCompositeSubscription.
 */
package top.sydedor.dms.ui.presenter;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import top.sydedor.dms.core.AppService;
import top.sydedor.dms.core.GenApplication;
import top.sydedor.dms.model.http.ThrowableAction;
import top.sydedor.dms.model.pojo.Exercise;
import top.sydedor.dms.ui.base.BasePresenter;
import top.sydedor.dms.ui.mvpview.ExerciseMvpView;

public class ExercisePresenter extends BasePresenter<ExerciseMvpView> {

    public void fetchExercises(int sectionId) {
        // sUid is passed first here, ahead of sectionId.
        Subscription subscription = AppService.getHttpApi().fetchExercises(GenApplication.sUid, sectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<Exercise>>() {
                    @Override
                    public void call(List<Exercise> exercises) {
                        getMvpView().initExercises(exercises);
                    }
                }, new ThrowableAction());
        mCompositeSubscription.add(subscription);
    }
}
