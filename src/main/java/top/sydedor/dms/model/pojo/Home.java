/*
 * Banners and teachers are refreshed one list at a time, while updateIndex refreshes both lesson
 * lists from a single LessonIndex. Every update copies into the existing list through refill, so
 * each list must be set through its setter before its first update.
 */
package top.sydedor.dms.model.pojo;

import java.util.List;

/**
 * Client-side: the four lists of the home page. HomeAdapter keeps the list instances, so the
 * update methods refill them in place.
 */
public class Home {

    private List<Banner> banners;
    private List<TeacherIndex> teachers;
    private List<Lesson> freeLessons;
    private List<Lesson> goodLessons;

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<TeacherIndex> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeacherIndex> teachers) {
        this.teachers = teachers;
    }

    public List<Lesson> getFreeLessons() {
        return freeLessons;
    }

    public void setFreeLessons(List<Lesson> freeLessons) {
        this.freeLessons = freeLessons;
    }

    public List<Lesson> getGoodLessons() {
        return goodLessons;
    }

    public void setGoodLessons(List<Lesson> goodLessons) {
        this.goodLessons = goodLessons;
    }

    public void updateBanner(List<Banner> banners) {
        refill(this.banners, banners);
    }

    public void updateTeacher(List<TeacherIndex> teachers) {
        refill(this.teachers, teachers);
    }

    /**
     * Refills goodLessons first, then freeLessons; a null index throws NullPointerException before
     * either list changes.
     */
    public void updateIndex(LessonIndex index) {
        refill(goodLessons, index.getGoodLessons());
        refill(freeLessons, index.getFreeLessons());
    }

    /**
     * Returns early when both are the same list, since clearing first would also wipe the source;
     * a null source leaves target empty.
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
