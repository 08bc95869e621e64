/*
 * Pairs a grade with a subject name and parcels both strings so that a subject can be passed
 * between Android components.
 */
package top.sydedor.dms.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A subject of a grade, e.g. grade "初一" and name "数学".
 */
public class Subject implements Parcelable {

    private String grade;
    private String name;

    public Subject() {
    }

    /**
     * Reads grade, then name, matching writeToParcel. Both are strings, so swapping the order on
     * one side would silently swap the two values.
     */
    protected Subject(Parcel in) {
        grade = in.readString();
        name = in.readString();
    }

    public String getGrade() {
        return grade;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(grade);
        dest.writeString(name);
    }

    /**
     * Android finds this creator by its exact name when it rebuilds a Subject from a Parcel.
     */
    public static final Creator<Subject> CREATOR = new Creator<Subject>() {
        @Override
        public Subject createFromParcel(Parcel in) {
            return new Subject(in);
        }

        @Override
        public Subject[] newArray(int size) {
            return new Subject[size];
        }
    };
}
