/*
 * Plain mutable lesson record: a 26-argument constructor, a no-argument one, and a getter and
 * setter for every field, with no validation, defaults or derived values. Nothing links related
 * fields, so counts, ratings and pricing stay exactly as a constructor or setter last left them.
 * The class does not override equals or hashCode, so two objects with the same values are not
 * equal.
 */
package top.sydedor.dms.model.pojo;

/**
 * A lesson. Comes from the server and is also cached in the LESSON table (LessonDao), which
 * has no primary key. paidType 0 free, 1 free for vip, 2 paid; created and updated are in
 * milliseconds.
 */
public class Lesson {

    /**
     * Plain int, so a lesson that never received an id reads as 0.
     */
    private int id;
    private String name;
    private String grade;
    private String topic;
    private String edition;
    private String level;
    /**
     * Stored independently of rateNum; nothing here recomputes one from the other.
     */
    private double rate;
    private int rateNum;
    private int upNum;
    private int viewCount;
    private int chapterNum;
    private int sectionNum;
    private int sort;
    private int status;
    private int progressStatus;
    private int type;
    /**
     * Any int is accepted; values outside 0 to 2 are not rejected here.
     */
    private int paidType;
    /**
     * Typed int, unlike the long created and updated. A millisecond time would overflow int after
     * 2^31 ms, about 24.8 days, so these two cannot share that unit.
     */
    private int paidStarttime;
    private int paidEndtime;
    /**
     * Held as a binary double, so 0.1 + 0.2 gives 0.30000000000000004; keep that rounding in mind
     * when totalling or comparing prices.
     */
    private double price;
    private long created;
    private long updated;
    private int deleted;
    /**
     * A single String rather than a list; how several images, if any, are packed into it is not
     * decided here.
     */
    private String imgs;
    private String intro;
    /**
     * Set and read like the other fields; nothing here ties it to chapterNum or sectionNum.
     */
    private int count;

    /**
     * Stores all 26 arguments in field order with no checks. Many neighbouring parameters share a
     * type, such as the int run from rateNum to sort, so swapping two of them still compiles.
     */
    public Lesson(int id, String name, String grade, String topic, String edition, String level, double rate, int rateNum, int upNum, int viewCount, int chapterNum, int sectionNum, int sort, int status, int progressStatus, int type, int paidType, int paidStarttime, int paidEndtime, double price, long created, long updated, int deleted, String imgs, String intro, int count) {
        this.id = id;
        this.name = name;
        this.grade = grade;
        this.topic = topic;
        this.edition = edition;
        this.level = level;
        this.rate = rate;
        this.rateNum = rateNum;
        this.upNum = upNum;
        this.viewCount = viewCount;
        this.chapterNum = chapterNum;
        this.sectionNum = sectionNum;
        this.sort = sort;
        this.status = status;
        this.progressStatus = progressStatus;
        this.type = type;
        this.paidType = paidType;
        this.paidStarttime = paidStarttime;
        this.paidEndtime = paidEndtime;
        this.price = price;
        this.created = created;
        this.updated = updated;
        this.deleted = deleted;
        this.imgs = imgs;
        this.intro = intro;
        this.count = count;
    }

    /**
     * Leaves every field at 0, 0.0 or null for filling through the setters.
     */
    public Lesson() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getEdition() {
        return edition;
    }

    public void setEdition(String edition) {
        this.edition = edition;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public int getRateNum() {
        return rateNum;
    }

    public void setRateNum(int rateNum) {
        this.rateNum = rateNum;
    }

    public int getUpNum() {
        return upNum;
    }

    public void setUpNum(int upNum) {
        this.upNum = upNum;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getChapterNum() {
        return chapterNum;
    }

    public void setChapterNum(int chapterNum) {
        this.chapterNum = chapterNum;
    }

    public int getSectionNum() {
        return sectionNum;
    }

    public void setSectionNum(int sectionNum) {
        this.sectionNum = sectionNum;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(int progressStatus) {
        this.progressStatus = progressStatus;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPaidType() {
        return paidType;
    }

    public void setPaidType(int paidType) {
        this.paidType = paidType;
    }

    public int getPaidStarttime() {
        return paidStarttime;
    }

    public void setPaidStarttime(int paidStarttime) {
        this.paidStarttime = paidStarttime;
    }

    public int getPaidEndtime() {
        return paidEndtime;
    }

    public void setPaidEndtime(int paidEndtime) {
        this.paidEndtime = paidEndtime;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getCount() {
        return count;
    }

    /**
     * Replaces the value outright; there is no increment, so a caller must compute any new total
     * itself.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
