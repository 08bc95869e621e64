package top.sydedor.dms.model.pojo;

/**
 * The number of lessons in the user's cart.
 */
public class CartItem {

    private int cartItemCount;

    public int getCartItemCount() {
        return cartItemCount;
    }
}
