package top.sydedor.dms.model.pojo;

import java.util.List;

/**
 * A lesson with the current user's state: status 0 free, 1 vip, 2 paid; started, finished,
 * favor and zan are 1 when set. lessonProgressVo and teachers may be null.
 */
public class LessonDetail {

    private Lesson lesson;
    private RecordProgress lessonProgressVo;
    private int status;
    private int started;
    private int finished;
    private int favor;
    private int zan;
    private List<Teacher> teachers;

    public Lesson getLesson() {
        return lesson;
    }

    public RecordProgress getLessonProgressVo() {
        return lessonProgressVo;
    }

    public int getStatus() {
        return status;
    }

    public int getStarted() {
        return started;
    }

    public int getFinished() {
        return finished;
    }

    public int getFavor() {
        return favor;
    }

    public int getZan() {
        return zan;
    }

    public List<Teacher> getTeachers() {
        return teachers;
    }
}
