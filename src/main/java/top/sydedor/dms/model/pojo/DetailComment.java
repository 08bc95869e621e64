/*
 * setZans and setComments swap the list reference, and a holder of the old list keeps the old
 * instance. updateZan and updateComment instead copy new contents into the lists already set, so
 * the setters must run before the first update.
 */
package top.sydedor.dms.model.pojo;

import java.util.List;

/**
 * Client-side: the likes and comments of a lesson with their counts. The adapters keep the list
 * instances, so the update methods refill them in place.
 */
public class DetailComment {

    private List<Zan> zans;
    private List<Comment> comments;
    private int zanNum;
    private int commentNum;

    public List<Zan> getZans() {
        return zans;
    }

    public void setZans(List<Zan> zans) {
        this.zans = zans;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public int getZanNum() {
        return zanNum;
    }

    public void setZanNum(int zanNum) {
        this.zanNum = zanNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    /**
     * Stores the same count as setZanNum, just as setComment stores the same count as
     * setCommentNum.
     */
    public void setZan(int zan) {
        this.zanNum = zan;
    }

    public void setComment(int comment) {
        this.commentNum = comment;
    }

    public void updateZan(List<Zan> zans) {
        refill(this.zans, zans);
    }

    public void updateComment(List<Comment> comments) {
        refill(this.comments, comments);
    }

    /**
     * Clears target, then copies source into it; a null target throws NullPointerException. The
     * same instance returns early, since clearing first would also empty the source. A null source
     * leaves target empty.
     */
    private static <T> void refill(List<T> target, List<T> source) {
        if (target == source) {
            return;
        }
        target.clear();
        if (source != null) {
            target.addAll(source);
        }
    }
}
