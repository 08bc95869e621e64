/*
 * Wraps a single lesson id so that it can sit in an order request's lesson list and be passed
 * between Android components as a Parcelable; the parcel holds just that one int.
 */
package top.sydedor.dms.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One lesson of an order request.
 */
public class LessonId implements Parcelable {

    private int lessonId;

    public LessonId() {
    }

    /**
     * Reads back the one int that writeToParcel writes; any added field must be read here and
     * written there in the same order.
     */
    protected LessonId(Parcel in) {
        lessonId = in.readInt();
    }

    public int getLessonId() {
        return lessonId;
    }

    public void setLessonId(int lessonId) {
        this.lessonId = lessonId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(lessonId);
    }

    public static final Creator<LessonId> CREATOR = new Creator<LessonId>() {
        @Override
        public LessonId createFromParcel(Parcel in) {
            return new LessonId(in);
        }

        @Override
        public LessonId[] newArray(int size) {
            return new LessonId[size];
        }
    };
}
