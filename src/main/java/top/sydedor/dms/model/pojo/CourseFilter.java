package top.sydedor.dms.model.pojo;

/**
 * One option of a lesson or teacher filter, e.g. a textbook edition or a grade.
 */
public class CourseFilter {

    private String name;

    public String getName() {
        return name;
    }
}
