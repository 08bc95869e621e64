/*
 * Holds one cart entry: a lesson's id, name and price, which have getters only, plus a selected
 * flag.
 */
package top.sydedor.dms.model.pojo;

/**
 * A lesson in the cart. selected (0/1) is a client-side flag.
 */
public class LessonCart {

    private int itemId;
    private String itemName;
    private double price;
    private int selected;

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public double getPrice() {
        return price;
    }

    public int getSelected() {
        return selected;
    }

    /**
     * This is the only setter, so the selected flag is the one value the client changes on a cart
     * entry.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
