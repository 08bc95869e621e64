package top.sydedor.dms.model.pojo;

/**
 * One choice of an exercise. deleted 11 marks the choice the user picked, 0 an unpicked one.
 */
public class ExerciseChoice {

    private String content;
    private int deleted;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }
}
