package top.sydedor.dms.model.pojo;

/**
 * One monthly vip item. bcId is the carrier's product id, as a string.
 */
public class MonthVipItem {

    private int id;
    private String bcId;
    private String title;
    private double price;

    public int getId() {
        return id;
    }

    public String getBcId() {
        return bcId;
    }

    public String getTitle() {
        return title;
    }

    public double getPrice() {
        return price;
    }
}
