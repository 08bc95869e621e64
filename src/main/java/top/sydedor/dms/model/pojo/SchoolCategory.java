package top.sydedor.dms.model.pojo;

import java.util.List;

/**
 * A school level with its subjects.
 */
public class SchoolCategory {

    private String name;
    private List<Subject> subjects;

    public String getName() {
        return name;
    }

    public List<Subject> getSubjects() {
        return subjects;
    }
}
