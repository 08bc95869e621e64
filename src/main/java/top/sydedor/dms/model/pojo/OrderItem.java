/*
 * Describes one lesson bought in an order by id, name, grade, topic, image field and price. It
 * copies those six fields through a Parcel so that an OrderDetail's item list can be passed
 * between components.
 */
package top.sydedor.dms.model.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One lesson of an order.
 */
public class OrderItem implements Parcelable {

    private int itemId;
    private String itemName;
    private String grade;
    private String topic;
    private String imgs;
    private double price;

    public OrderItem() {
    }

    /**
     * Field order must match writeToParcel exactly: int, four strings, then double. Because four
     * strings sit in a row, a swap between them would go unnoticed and only show up as wrong text.
     */
    protected OrderItem(Parcel in) {
        itemId = in.readInt();
        itemName = in.readString();
        grade = in.readString();
        topic = in.readString();
        imgs = in.readString();
        price = in.readDouble();
    }

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getGrade() {
        return grade;
    }

    public String getTopic() {
        return topic;
    }

    public String getImgs() {
        return imgs;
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
        dest.writeInt(itemId);
        dest.writeString(itemName);
        dest.writeString(grade);
        dest.writeString(topic);
        dest.writeString(imgs);
        dest.writeDouble(price);
    }

    /**
     * OrderDetail hands this creator to createTypedArrayList to rebuild each item of its list.
     */
    public static final Creator<OrderItem> CREATOR = new Creator<OrderItem>() {
        @Override
        public OrderItem createFromParcel(Parcel in) {
            return new OrderItem(in);
        }

        @Override
        public OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    };
}
