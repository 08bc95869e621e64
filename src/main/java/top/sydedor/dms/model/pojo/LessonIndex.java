package top.sydedor.dms.model.pojo;

import java.util.List;

/**
 * The lessons of the home page: recommended ones and free ones.
 */
public class LessonIndex {

    private List<Lesson> goodLessons;
    private List<Lesson> freeLessons;

    public List<Lesson> getGoodLessons() {
        return goodLessons;
    }

    public List<Lesson> getFreeLessons() {
        return freeLessons;
    }
}
