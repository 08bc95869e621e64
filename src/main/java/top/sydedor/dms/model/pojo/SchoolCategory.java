package top.sydedor.dms.model.pojo;

import java.util.List;

/**
 * A school level with its subjects.
 */
public class SchoolCategory {

    private List<Subject> subjects;

    public List<Subject> getSubjects() {
        return subjects;
    }
}
