package top.sydedor.dms.model.pojo;

import java.util.List;

/**
 * An exercise with its choices. options is null for questions that have none.
 */
public class Exercise {

    private Question exercise;
    private List<ExerciseChoice> options;

    public Question getExercise() {
        return exercise;
    }

    public List<ExerciseChoice> getOptions() {
        return options;
    }

    public void setOptions(List<ExerciseChoice> options) {
        this.options = options;
    }

    /**
     * The question: type 0 is a choice, 1 true or false, 2 and 3 written answers.
     */
    public static class Question {

        private String name;
        private String img;
        private int type;
        private String answer;
        private String analysis;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public int getType() {
            return type;
        }

        public String getAnswer() {
            return answer;
        }

        public String getAnalysis() {
            return analysis;
        }
    }
}
