package top.sydedor.dms.model.pojo;

import java.util.List;

/**
 * A chapter of a lesson with its sections.
 */
public class LessonContent {

    private int id;
    private String name;
    private List<Section> lessonSections;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<Section> getLessonSections() {
        return lessonSections;
    }
}
