/*
 * Holds the id, number and amount to pay of a newly created order. It packs the three values into
 * a Parcel so that the result can be passed between Android components.
 */
package top.sydedor.dms.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A newly created order.
 */
public class OrderResult implements Parcelable {

    private int orderId;
    private String orderNum;
    private double realMoney;

    public OrderResult() {
    }

    /**
     * Reads int, string, double, the same order that writeToParcel uses; changing one side alone
     * would misread the amount.
     */
    protected OrderResult(Parcel in) {
        orderId = in.readInt();
        orderNum = in.readString();
        realMoney = in.readDouble();
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public double getRealMoney() {
        return realMoney;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(orderId);
        dest.writeString(orderNum);
        dest.writeDouble(realMoney);
    }

    /**
     * Android looks up this public static field by the name CREATOR when it unparcels an
     * OrderResult.
     */
    public static final Creator<OrderResult> CREATOR = new Creator<OrderResult>() {
        @Override
        public OrderResult createFromParcel(Parcel in) {
            return new OrderResult(in);
        }

        @Override
        public OrderResult[] newArray(int size) {
            return new OrderResult[size];
        }
    };
}
