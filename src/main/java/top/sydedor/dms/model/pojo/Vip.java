/*
 * Describes one vip plan by id, description and price, and parcels those three values so that a
 * chosen plan can be passed between Android components.
 */
package top.sydedor.dms.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A vip plan, e.g. des "1年" at its price.
 */
public class Vip implements Parcelable {

    private int id;
    private String des;
    private double price;

    public Vip() {
    }

    /**
     * Reads int, string, double in the order that writeToParcel writes them; a mismatch would
     * misread the price and the fields after it.
     */
    protected Vip(Parcel in) {
        id = in.readInt();
        des = in.readString();
        price = in.readDouble();
    }

    public int getId() {
        return id;
    }

    public String getDes() {
        return des;
    }

    public double getPrice() {
        return price;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(des);
        dest.writeDouble(price);
    }

    /**
     * Android looks up this field by name when it rebuilds a Vip, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<Vip> CREATOR = new Creator<Vip>() {
        @Override
        public Vip createFromParcel(Parcel in) {
            return new Vip(in);
        }

        @Override
        public Vip[] newArray(int size) {
            return new Vip[size];
        }
    };
}
