/*
 * Holds the signed-in user's account, profile and vip data. Email, nickname, avatar, gender,
 * intro, level, grade, userVip and eventType have setters. Id, token, phone, cover, province,
 * city, job, code and both counts can only be read here.
 */
package top.sydedor.dms.model.pojo;

/**
 * The signed-in user. Also cached as Gson JSON and sent on the bus after a profile change.
 * gender 0 secret, 1 female, 2 male. eventType is a client-side flag: 1 once the change is saved.
 * userVip is null for a user without vip.
 */
public class User {

    private int id;
    /**
     * The field is not transient, so Gson writes the token into the cached JSON along with the
     * profile.
     */
    private String token;
    private String phone;
    private String email;
    private String nickname;
    private String avatar;
    private String cover;
    /**
     * An int code rather than text; setGender takes the same codes.
     */
    private int gender;
    private String intro;
    private String province;
    private String city;
    private String job;
    private String level;
    private String grade;
    private String code;
    private int followNum;
    private int studyLessonNum;
    private UserVip userVip;
    /**
     * This is client state, not profile data, yet it is not transient, so it is also kept in the
     * cached JSON.
     */
    private int eventType;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCover() {
        return cover;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getJob() {
        return job;
    }

    public String getLevel() {
        return level;
    }

    public String getGrade() {
        return grade;
    }

    /**
     * Level and grade have separate setters, so a caller that changes one must set the other
     * itself if they must stay consistent.
     */
    public void setLevel(String level) {
        this.level = level;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getCode() {
        return code;
    }

    public int getFollowNum() {
        return followNum;
    }

    public int getStudyLessonNum() {
        return studyLessonNum;
    }

    public UserVip getUserVip() {
        return userVip;
    }

    /**
     * Passing null turns the user back into one without vip.
     */
    public void setUserVip(UserVip userVip) {
        this.userVip = userVip;
    }

    public int getEventType() {
        return eventType;
    }

    /**
     * Callers set this to 1 once a change is saved. The value stays on the object, so a later post
     * or cache of the same instance still carries it.
     */
    public void setEventType(int eventType) {
        this.eventType = eventType;
    }
}
