/*
 * Bundles an order with its item list and pay type as one Parcelable. The nested Order and each
 * OrderItem are written and rebuilt by their own parcel code.
 */
package top.sydedor.dms.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * An order with its items. payType 1 alipay, 2 wechat, 3 phone bill.
 */
public class OrderDetail implements Parcelable {

    private Order order;
    private List<OrderItem> orderItems;
    private int payType;

    public OrderDetail() {
    }

    protected OrderDetail(Parcel in) {
        // readParcelable reads the class name that writeParcelable stored and needs a class loader
        // that can see Order to find its CREATOR.
        order = in.readParcelable(Order.class.getClassLoader());
        // Pairs with writeTypedList below and rebuilds each element with OrderItem.CREATOR; a null
        // list written there comes back as null.
        orderItems = in.createTypedArrayList(OrderItem.CREATOR);
        payType = in.readInt();
    }

    public Order getOrder() {
        return order;
    }

    public List<OrderItem> getOrderItems() {
        return orderItems;
    }

    public int getPayType() {
        return payType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is passed on so that the nested Order is written with the same context as this
        // object.
        dest.writeParcelable(order, flags);
        dest.writeTypedList(orderItems);
        dest.writeInt(payType);
    }

    public static final Creator<OrderDetail> CREATOR = new Creator<OrderDetail>() {
        @Override
        public OrderDetail createFromParcel(Parcel in) {
            return new OrderDetail(in);
        }

        @Override
        public OrderDetail[] newArray(int size) {
            return new OrderDetail[size];
        }
    };
}
