/*
 * Carries one order's id, number, status, money amounts and creation time. It flattens all seven
 * fields into an Android Parcel, so an order can travel nested inside an OrderDetail or across
 * components.
 */
package top.sydedor.dms.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An order. status 0 unpaid, 1 paid, 2 finished, 3 cancelled; created is in milliseconds.
 */
public class Order implements Parcelable {

    private int id;
    private String orderNum;
    private int status;
    private double totalMoney;
    private double couponMoney;
    private double realMoney;
    private long created;

    public Order() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: int, string, int, three
     * doubles, then long. Reordering one side without the other shifts every later value.
     */
    protected Order(Parcel in) {
        id = in.readInt();
        orderNum = in.readString();
        status = in.readInt();
        totalMoney = in.readDouble();
        couponMoney = in.readDouble();
        realMoney = in.readDouble();
        created = in.readLong();
    }

    public int getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getStatus() {
        return status;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public double getRealMoney() {
        return realMoney;
    }

    public long getCreated() {
        return created;
    }

    /**
     * Returns 0 because the parcel carries no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(orderNum);
        dest.writeInt(status);
        dest.writeDouble(totalMoney);
        dest.writeDouble(couponMoney);
        dest.writeDouble(realMoney);
        dest.writeLong(created);
    }

    /**
     * Parcel readers use this creator to rebuild an Order; OrderDetail reaches it through
     * readParcelable.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
