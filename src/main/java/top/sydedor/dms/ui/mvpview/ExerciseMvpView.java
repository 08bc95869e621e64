/*
 * One callback, initExercises, which receives a list of Exercise entries.
 */
package top.sydedor.dms.ui.mvpview;

import java.util.List;

import top.sydedor.dms.model.pojo.Exercise;
import top.sydedor.dms.ui.base.MvpView;

public interface ExerciseMvpView extends MvpView{

    void initExercises(List<Exercise> exercises);
}
